/*
 * Finds insured people by first name. The text before the first comma of the argument is the key.
 * Each name record reached from it while M.match accepts the key against firstName yields a row of
 * reference number, first and last name, and the insured record's checkDate.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class SearchName extends Mrte
{
    public SearchName()
    {
    }

    Mrecord fName,insured;

    public boolean paramOK(Object obj)
    {
		System.out.println("Check param");
        return (obj instanceof String);
    }

    public Object result(Object obj) throws Exception
    {
		System.out.println("======================== SEARCH NAME ======================");
		String key = (String)obj;
        System.out.println("Parameter 1 = " + key);
		String[] arr;

        fName = Masic.opens("clinic_insuredname@cunderwrite");
        insured = Masic.opens("clinic_insured@cunderwrite");

        boolean ok;
        fName.start(1); // firstName

        // For example, "abc,def" gives temp[0] "abc"; the text after the comma is not used.
        String[] temp = key.trim().split(",");
        System.out.println("firstName = " + temp[0]);
        Vector v = new Vector();

        ok = fName.equalGreat(temp[0]);

        System.out.println("boolean ok  = " + ok);
                                
        while(	 ok &&
				 (M.match(temp[0].trim().length(),temp[0].trim(),0,
				 fName.get("firstName"),0)) )
		{

			arr = new String[3];
            arr[0] = fName.get("referenceNo");
			arr[1] = fName.get("firstName") + "  " +fName.get("lastName");
			// arr[2] stays null when no insured record exists for the reference number.
			if(insured.equal(fName.get("referenceNo")))
				arr[2] = insured.get("checkDate");
			v.addElement(arr);
            System.out.println("--------firstName = " + arr[0]);
            System.out.println("--------lastName = " +  arr[1]);

            ok = fName.next();
        }

		return v;
        
    }
}
