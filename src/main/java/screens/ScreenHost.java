package screens;

/** A fragment that hosts a screen's presenter (the home folder screens' HomeHost). */
public interface ScreenHost {
}
