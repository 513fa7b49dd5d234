/*
 * Rebuilds GIO reinsurance work records for each entry in the giopolicy file. Each entry's
 * referenceNo, without its first character, is looked up in firstissue. That record's policyDate
 * picks the monthly daily file, which leads to the ordmast master and the application record in
 * the appln file named by the daily record's yymm. These records fill a fresh temp file that is
 * checked and then inserted into the reinsurance work file.
 */
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;
import utility.underwrite.ReinsFunction;

class InsertGIOPolicy
{
    static public void main(String[] argvs)
    {
        // Any exception ends the whole loop, and the remaining giopolicy records are not
        // processed.
        Mrecord gio =Masic.opens("giopolicy@cunderwrite");
        Mrecord ordmast =Masic.opens("ordmast@mstpolicy");
        Mrecord pls =Masic.opens("firstissue@mstpolicy");
        try
        {
            boolean gk =gio.first();
            while(gk)
            {
            	// Records carrying this exact idNo are skipped entirely.
            	if (gio.get("idNo").compareTo("1234567890121")==0)
            	{
            		gk =gio.next();
            		continue;
            	}
                // A new temp file is built for every giopolicy record, even when the lookups below
                // fail.
                TempFile rpt = ReinsFunction.buildGIOTemp();
                if (pls.equal(gio.get("referenceNo").substring(1)))
                {
                    // The first six characters of policyDate name the daily file, which is opened
                    // and closed per record.
                    Mrecord dy =Masic.opens("daily"+pls.get("policyDate").substring(0,6)+"@cunderwrite");
                    dy.start(1);
                    if (dy.equal(gio.get("referenceNo").substring(1))
                        && ordmast.equal(dy.get("policyNo")))
                    {
                        // The application file comes from the daily record's yymm, not from
                        // policyDate.
                        Mrecord hp =Masic.opens("appln"+dy.get("yymm")+"@cunderwrite");
                        if (hp.equal(dy.get("applicationNo")))
                        {
                            System.out.println("Step 1 "+hp.get("idNo")+" "+hp.get("idNo").length());
                            // The three steps run in order: fill the temp file, run the
                            // reinsurance check on it, then write it to the work file.
                            ReinsFunction.setGIONB("O",rpt,ordmast,hp
                                                ,hp.get("sex"),hp.get("birthDate")
                                                ,hp.get("idNo"));
                            System.out.println("Step 2");
                            ReinsFunction.isGIOReinsurance(rpt) ;
                            System.out.println("Step 3");
                            ReinsFunction.insertGIOToWorkRe(rpt,"N","P");
                        }
                        else
                            System.out.println("NOT FOUND HP " + gio.get("referenceNo"));
                        hp.close();
                    }
                    else
                        System.out.println("NOT FOUND DY " + gio.get("referenceNo"));
                    dy.close();
                    System.out.println(gio.get("applicationNo"));
                }
                gk =gio.next();
            }
        }
        catch(Exception e)
        {
            System.out.println("Err - "+e.getMessage());
        }
        gio.close();
        ordmast.close();
    }
}
