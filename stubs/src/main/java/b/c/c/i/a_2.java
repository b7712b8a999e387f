// Stand-in for Firebase's InstanceIdResult under its shrunk name.
package b.c.c.i;

public interface a_2 {
}
