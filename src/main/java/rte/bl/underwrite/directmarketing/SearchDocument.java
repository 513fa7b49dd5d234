package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CollectionData;
import rte.bl.underwrite.datarequest.internal.SelectDmdocument;

/**
 * Search for Report  DMDOCUMENT
 * <pre><b>Parameter</b>
 * 1.String Year (yy)
 * 2.String Month (mm)
 * 3-type String,
 * 4-type String,
 * 5-type String,
 *
 */
public class SearchDocument extends MrteUsr {
    //-----------------------------------------------------------------------------
          SelectDmdocument dmd;
          CollectionData cd;
    //-----------------------------------------------------------------------------
    public SearchDocument()  {}
    //-----------------------------------------------------------------------------

    /**
     * Check Parameter correctness
     * @param ob is Object must be instance of String Array.
     * @return true if complete otherwise false
     */
    @Override
    public boolean paramOK(Object ob)  {
        // Every input is accepted, so result() relies on being given a String array of at least
        // five elements.
        return true;
    }

    //-----------------------------------------------------------------------------
    /**
     * The result return from Business Logic layer implement method
     * @param ob String array
     * @return Vector of String array which return data
     * @throws Exception If any methods that result method is used, could obtain
     *             valid results.
     */
    @Override
    public Object result(Object ob) throws Exception {
        String p[] = (String[])ob;

        return searchData(p[0],p[1],p[2],p[3],p[4]);
    }
    //---------------------------------------------------------------------------

    /**
     * Find data record
     * @param yy String
     * @param mm String
     * @param policy String type
     * @param pay String type
     * @param channel String type
     * @return Vector data
     * @throws Exception If any methods that result method is used, could obtain
     *             valid results.
     */
    Vector searchData(String yy,String mm,String policy,String pay,String channel) throws Exception{ 
        
        Vector data = new Vector();
        
        String dpay;
        String doc1;
        String doc2;
        int count = 0;
        
        dmd = new SelectDmdocument();
        // Rows are fetched with the key built from policy, year and month concatenated.
        cd = dmd.getDmDocumentByYYmm(user,policy+yy+mm);
        
        boolean ok = cd.next();
        while(ok){
            String dpol = cd.get("policyNo").substring(0,2);
            // A row must match the policy both on its first two characters and on the whole
            // policyNo compared with the trimmed policy.
            if(dpol.equals(policy.trim()) && M.cmps(cd.get("policyNo"), policy.trim()) == 0){
                dpay = cd.get("payPeriod");
                // Only the second character of payPeriod is compared with the second character of
                // pay.
                if(dpay.charAt(1) == pay.charAt(1)){
                    String[] arr = new String[5];
                                doc1 = cd.get("receiptDate").substring(0, 6);
                                doc2 = cd.get("acceptDate").substring(0, 6);
                    // The receipt flag needs statusDate1, receiptDate and receiptAmount1 non-blank
                    // and the first six characters of receiptDate equal to yy+mm.
                    if(cd.get("statusDate1").trim().length() !=0 && cd.get("receiptDate").trim().length() !=0  
                            && cd.get("receiptAmount1").trim().length() !=0 
                            && M.cmps(doc1, yy+mm) == 0){
                        // count is never incremented, so index 1 marks a receipt in the requested
                        // month and index 2 marks an acceptance; indexes 0, 3 and 4 stay null.
                        arr[count+1] = "1";
                     }
                     
                     if(cd.get("statusDate2").trim().length() !=0 && cd.get("acceptDate").trim().length() !=0  
                             && cd.get("acceptAmount1").trim().length() !=0 
                             && M.cmps(doc2, yy+mm) == 0){
                         arr[count+2] = "1";
                     }
                     data.addElement(arr);
                }
            }
                ok = cd.next();
        }
        return data;
    }
}
