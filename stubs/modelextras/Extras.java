// Stands in for lifecycle 2.5's CreationExtras (not in the served lifecycle 2.3.1): the extras a
// ViewModel factory is handed along with the class to create.
package modelextras;

/**
 * Empty here, while lifecycle's CreationExtras holds keyed values read through get.
 */
public class Extras {
}
