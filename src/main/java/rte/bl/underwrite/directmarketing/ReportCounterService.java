package rte.bl.underwrite.directmarketing;

import manit.Mrecord;

/**
 * Every method here throws Error, so the ord, ind and address fields are never filled.
 */
class ReportCounterService
{

    ReportCounterService()
    {
        throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
    }

    void createSMS()
        throws Exception
    {
        throw new Error("Unresolved compilation problem: \n");
    }

    void createCSRenew()
        throws Exception
    {
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * Always throws Error, so no caller ever gets a result from this method.
     */
    boolean isBangKok(String s)
        throws Exception
    {
        throw new Error("Unresolved compilation problem: \n");
    }

    public static void main(String args[])
    {
        throw new Error("Unresolved compilation problem: \n");
    }

    Mrecord ord;
    Mrecord ind;
    Mrecord address;
}
