package rte.bl.underwrite.directmarketing.webservice;

import java.util.ArrayList;

import rte.Mrte;

public class InsertDMApp extends Mrte {

    /**
     * Accepts every parameter; no check is made before result runs.
     */
    public boolean paramOK(Object para)
    {
        return true;
    }

    public Object result(Object para) throws Exception
    {
        System.out.println("rte InsertDMApp ");
        // Expects para to be an ArrayList of EmailType and reads only its first entry; with no
        // email sent the list is null or empty and nothing is read.
        ArrayList<EmailType> emails = (ArrayList<EmailType>)para;
        if (emails != null && !emails.isEmpty()) {
            EmailType emailType = emails.get(0);
            System.out.println("email : "+emailType.getEmailAddress());
        }

        // Element 0 is the response code and element 1 is the message, as read by the caller.
        return new String[]{"000", "OK"};
    }
}
