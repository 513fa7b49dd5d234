/*
 * Package-private class whose constructor and main method both throw java.lang.Error at once, so
 * neither can finish.
 */
package rte.bl.underwrite.directmarketing;

class BuildListName
{
    BuildListName()
    {
        throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
    }

    public static void main(String args[])
    {
        throw new Error("Unresolved compilation problem: \n");
    }
}
