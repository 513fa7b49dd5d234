/*
 * Declares a package-private class whose main method does nothing.
 */
package rte.bl.underwrite.directmarketing;

class PolicyDC2 {      

    public static void main(String[] ss) {
    }

}
