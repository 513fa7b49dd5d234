/*
 * Lists every insured examined on one lab date, together with their lab items. The scan covers
 * each lab-file record on that date whose reference number has a name record. Each such record
 * gives a row of reference number, full name, and a comma-joined list of non-cancelled items read
 * from the detail-lab file by lab number. Rows are added to the Vector in lab-file order.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class SearchLabSummary extends Mrte
{
    public SearchLabSummary()
    {
    }

    Mrecord labFile,dLab,fName,hiv;

    public boolean paramOK(Object obj)
    {
        return (obj instanceof String);
    }

    public Object result(Object obj) throws Exception
    {
        System.out.println("===============  Class SearchLabSummary  ================");
        
		String key = (String)obj;
		System.out.println("Parameter = "+key);

        labFile = Masic.opens("clinic_labfile@cunderwrite");
        hiv = Masic.opens("clinic_hivfile@cunderwrite");
        dLab = Masic.opens("clinic_detaillab@cunderwrite");
        fName = Masic.opens("clinic_insuredname@cunderwrite");

        boolean ok;
        labFile.start(2); // labDate
        hiv.start(1); // refNo
        Vector v = new Vector();


        // With index 2 selected, the scan starts at the date key and ends once labDate no longer
        // equals it; lab records without a name record add no row.
        for(ok=labFile.equalGreat(key); ok && labFile.get("labDate").equals(key) ; ok=labFile.next())
        {
			if(fName.equal(labFile.get("referenceNo")))
			{	
				String[] arr = new String[3];

			   
                labFile.get("labNo");
                arr[0] = labFile.get("referenceNo");
		        arr[1] =    fName.get("preName")+""+fName.get("firstName")+
                            "  "+fName.get("lastName");

				

                boolean chk;
				for(chk=dLab.equalGreat(labFile.get("labNo")); chk && dLab.get("labNo").equals(labFile.get("labNo")) ; chk=dLab.next())
				{
                    System.out.println("refNo. = "+arr[0]+"---------------");
	                System.out.println("labNo. = "+labFile.get("labNo"));

                    // A detail record whose cancel field starts with Y is left out; the cancel
                    // field must be non-empty, or charAt(0) throws
                    // StringIndexOutOfBoundsException.
                    if(dLab.get("cancel").charAt(0)!='Y')
					{
                        String listName = "";
                        // When M.cmps gives 0 for the first eight characters against "Anti HIV",
                        // the HIV number is appended after a colon if the HIV file has a record;
                        // otherwise listName stays empty and an empty entry is still added.
                        if(dLab.get("list").trim().length()>=8 && M.cmps(dLab.get("list").substring(0,8),"Anti HIV")==0) 
                        {
	
                            if(hiv.equal(labFile.get("referenceNo")))
							listName = dLab.get("list")+":"+hiv.get("hivNo");
                            
                            }
                            else
                                listName = dLab.get("list");

                                System.out.println("list = "+listName);

                                // arr[2] stays null for a row with no kept items.
                                if(arr[2]==null)
                                    arr[2] = listName;
                                else
                                    arr[2] = arr[2]+","+listName;
                       
                    }

				}                                   
 				v.addElement(arr);    
			}
        }

		return v;
        
    }

}
