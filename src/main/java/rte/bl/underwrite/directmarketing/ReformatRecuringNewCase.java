/*
 * Constructing ReformatRecuringNewCase or running its main throws java.lang.Error at once with a
 * fixed message, so nothing else runs.
 */
package rte.bl.underwrite.directmarketing;

class ReformatRecuringNewCase
{

    ReformatRecuringNewCase()
    {
        throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
    }

    public static void main(String args[])
    {
        throw new Error("Unresolved compilation problem: \n");
    }
}
