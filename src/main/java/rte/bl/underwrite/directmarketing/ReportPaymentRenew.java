/*
 * The constructor, getData, createFileNewCase and main all throw java.lang.Error immediately, so
 * none returns normally, and the TempFile field temp stays null because no instance finishes
 * construction.
 */
package rte.bl.underwrite.directmarketing;

import utility.cfile.TempFile;

class ReportPaymentRenew
{

    ReportPaymentRenew()
    {
        throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
    }

    void getData(String s)
        throws Exception
    {
        throw new Error("Unresolved compilation problem: \n");
    }

    void createFileNewCase(String s, String s1, String s2)
        throws Exception
    {
        throw new Error("Unresolved compilation problem: \n");
    }

    public static void main(String args[])
    {
        throw new Error("Unresolved compilation problem: \n");
    }

    TempFile temp;
}
