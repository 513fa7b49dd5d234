/*
 * Finds the sign books of one branch and the replacement cards filed in them. searchBook gathers
 * matching hdcard_booksign records into a temporary file keyed by bookNo, first by book number,
 * then by policy number, then by name prefixes. It then walks each gathered book's hdcard_replace
 * records and stores one HdCardSend per book in vSubmit. getAsItem turns those into data items,
 * and result calls the two methods in that order.
 */
package rte.bl.underwrite.hdcard;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.underwrite.hdcard.HdCardSend;

public class SearchBook extends Mrte {
    /**
     * Holds the HdCardSend objects of the last searchBook call; each call replaces the vector
     * instead of appending to it.
     */
    Vector vSubmit;

    // <editor-fold defaultstate="collapsed" desc="Test">
    public static void main(String[] args){
        try{
            new SearchBook().searchBook("142","C003702552",null,null,null);
        }catch(Exception e){
            System.out.println("Xception ="+e.getMessage());
        }
    }// </editor-fold>

    public boolean paramOK(Object param){
        return CheckParam.checkStringArray(param,5);
    }

    public Object result(Object param) throws Exception{
        String[] input = (String[])param;
        searchBook(input[0],input[1],input[2],input[3],input[4]);
        return getAsItem();
    }

    /**
     * A null argument skips its filter, and both names are needed for the name filter. The results
     * are the union of what each filter finds.
     */
    public void searchBook(String brn, String bno, String pol, String fName,String lName)throws Exception{
        vSubmit = new Vector();

        Mrecord rp_file = CFile.opens("cunderwrite","hdcard_replace");
        Mrecord bk_file = CFile.opens("cunderwrite","hdcard_booksign");
        Mrecord name_file = CFile.opens("mstperson","name");
        Mrecord ord_file = CFile.opens("mstpolicy","ordmast");
        Mrecord unv_file = CFile.opens("universal","universallife");
        // Keying the temporary file on bookNo lets tmp_file.equal(bookNo) act as the duplicate
        // check before each insert.
        TempFile tmp_file = new TempFile(bk_file);
            tmp_file.setNoOfKey(1);
            tmp_file.setKey(0,new String[]{"bookNo"});
        if(bno!=null && bk_file.equal(brn+bno)){
            tmp_file.insertRecord(bk_file.copy());
        }
        if(pol!= null){
            rp_file.start(1);
            boolean found = rp_file.equal(pol);
            while(found && rp_file.get("policyNo").compareTo(pol)==0){
                if(rp_file.get("portBranch").compareTo(brn)==0){
                    // Replace records whose bookNo M.itis reports as '0' are ignored here. A book
                    // is added only if it is not yet gathered and exists in hdcard_booksign under
                    // this branch.
                    if(!M.itis(rp_file.get("bookNo"),'0') && !tmp_file.equal(rp_file.get("bookNo")) &&
                        bk_file.equal(brn+rp_file.get("bookNo"))){
                        tmp_file.insertRecord(bk_file.copy());
                    }
                }
                found = rp_file.next();
            }//while
        }
        if(fName!= null && lName!=null){
            rp_file.start(4);
            // Starting at brn+"00001" on index 4 and stopping when portBranch changes scans this
            // branch's replace records from that key onward. The name check tries ordmast first
            // and falls back to universallife only when ordmast has no record or no name for it.
            boolean found = rp_file.equalGreat(brn+"00001");
            int pass;
            while(found && rp_file.get("portBranch").compareTo(brn)==0){
                pass = 0;
                if(ord_file.equal(rp_file.get("policyNo")) && name_file.equal(ord_file.get("nameID"))){
                    if(name_file.get("firstName").startsWith(fName) && name_file.get("lastName").startsWith(lName)){
                        pass = 1;
                    }
                }else if(unv_file.equal(rp_file.get("policyNo")) && name_file.equal(unv_file.get("nameID"))){
                    if(name_file.get("firstName").startsWith(fName) && name_file.get("lastName").startsWith(lName)){
                        pass = 1;
                    }
                }
                if(pass!=0 &&  !tmp_file.equal(rp_file.get("bookNo")) &&
                bk_file.equal(brn+rp_file.get("bookNo"))){
                    tmp_file.insertRecord(bk_file.copy());
                }
                found = rp_file.next();
            }//while
        }
        // With nothing gathered, vSubmit stays empty and getAsItem returns an empty vector.
        if(tmp_file.fileSize() ==0){
           return;
        }
        rp_file.start(4);
        boolean found = tmp_file.first();
        while(found){
            Vector cards = new Vector();
            String insureName;
            // Index 4 is read as portBranch plus bookNo, so this lands on the book's first card
            // and the loop stops once either part changes. insureName stays empty when neither
            // policy file yields a name.
            boolean found2= rp_file.equal(tmp_file.get("branch")+tmp_file.get("bookNo"));

            while(found2 && rp_file.get("portBranch").compareTo(tmp_file.get("branch"))==0 &&
                rp_file.get("bookNo").compareTo(tmp_file.get("bookNo"))==0){
            insureName ="";
                if(ord_file.equal(rp_file.get("policyNo")) && name_file.equal(ord_file.get("nameID"))){
                    insureName = name_file.get("firstName")+" "+name_file.get("lastName");
                }else if(unv_file.equal(rp_file.get("policyNo")) && name_file.equal(unv_file.get("nameID"))){
                    insureName = name_file.get("firstName")+" "+name_file.get("lastName");
                }
                cards.addElement(new Object[]{rp_file.copy(),insureName});
                found2 = rp_file.next();
            }
            HdCardSend hc = new HdCardSend(tmp_file.tempRecord(),cards);
            vSubmit.addElement(hc);
            found = tmp_file.next();
        }

    }
    public Vector getAsItem(){
        Vector vResult = new Vector();
        for(int i=0;i<vSubmit.size();i++){
            vResult.addElement(((HdCardSend)vSubmit.elementAt(i)).getDataItem());
        }
        return vResult;
    }
}
/*
Order search :
1. bookNo or Book by sign
2. policyNo
3. name + surname
 */
