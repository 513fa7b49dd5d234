/*
 * Builds a three-slot answer for one reference number. Slot 0 holds the lab number or "-", slot 1
 * the detail lines for that lab number, and slot 2 the insured's full name or "-". The name comes
 * from the insured-name file and the lab number from the lab file. The detail lines come from the
 * detail-lab file, read in key order starting at that lab number.
 */
package rte.bl.underwrite.clinic;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class SearchLabResult extends Mrte
{
    public SearchLabResult()
    {
    }

    Mrecord labFile,dLab,fName;

    public boolean paramOK(Object obj)
    {
        return (obj instanceof String);
    }

    public Object result(Object obj) throws Exception
    {
        System.out.println("===============  Search Lab Result  ================");
        // Only the first seven characters are used as the key; a shorter argument throws
        // StringIndexOutOfBoundsException.
        String refNo = ((String)obj).substring(0,7);
        System.out.println("refNo = " + refNo);
        String[] arr = new String[3];

        //******* FILE ********
        labFile = Masic.opens("clinic_labfile@cunderwrite");
        dLab = Masic.opens("clinic_detaillab@cunderwrite");
        fName = Masic.opens("clinic_insuredname@cunderwrite");
        
        boolean ok;

        labFile.start(1); // referenceNo
      

        if(fName.equal(refNo))
        {
            arr[2] = fName.get("preName")+""+fName.get("firstName") + "  " + fName.get("lastName");
        }
        else
            arr[2] = "-";
            

        if(labFile.equal(refNo))
        {
            arr[0] = labFile.get("labNo");
        	String str="";

            // The scan stops at the first detail record whose labNo differs, so only the
            // contiguous run of records for this lab number is collected.
            for(ok = dLab.equalGreat(arr[0]) ; ok; ok=dLab.next())
            {
                if(dLab.get("labNo").equals(arr[0]))
            	{
                    str = dLab.get("list")+","+dLab.get("labDate") +","+
                   	      dLab.get("result")+","+dLab.get("labPlus")+","+
                   	      dLab.get("KSC")   +","+dLab.get("MERIE")  +","+
                   	      dLab.get("BRIA")  +","+dLab.get("cancel")+","+
                   	      dLab.get("diagnosis");
                   	}
                   	
                	if(dLab.get("labNo").equals(arr[0]))
                	{
                    	// Each line's fields are joined with commas and lines with a single quote;
                    	// slot 1 stays null when no detail record matches.
                    	if(arr[1]==null)
                        arr[1] =str;
                    else
                        arr[1] = arr[1]+"'"+str;
                    }
                    else
                    break;
            }

        }
        else
            arr[0] = "-";

        System.out.println(arr[0]);
        System.out.println(arr[1]);

        return arr;
    }



  }
