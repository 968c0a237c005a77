// Stand-in for a marker interface of the merged callback app.inputcontent.OnTapListener (the shrunk
// build merged a component role into it; the role declares nothing OnTapListener implements).
package util;

public interface AppComponent {
}
