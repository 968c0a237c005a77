// Stand-in for Play services' IObjectWrapper (shrunk to wd.a_2): an object passed across the ads API.
package wd;

public interface a_2 {
}
