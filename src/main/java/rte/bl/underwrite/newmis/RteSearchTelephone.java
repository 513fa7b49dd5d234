/*
 * Looks a policy number up in three master policy files and, for each hit, reads the holder's full
 * name and the phone entries at the contact address. The parameter is a two-string array whose
 * second element is the policy number; the first element is not used. Returns {fullname, rows,
 * addID}, where rows holds {phoneType, phoneNo, extension} arrays.
 */
package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.prename.Prename;

public class RteSearchTelephone extends Mrte{

     public boolean paramOK(Object _param) {return CheckParam.checkStringArray(_param, 2); }

     Vector rows = new Vector();
     Mrecord  mst,tel,name;
     /**
      * Prefixes that are joined with "mast@mstpolicy" to name the master files; the loop bound of
      * 3 matches this length.
      */
     String str[] = {"ord","ind","whl"};
     String nameID="";
     String policyNo  = "";
     String telephone = "";
     String fullname = "";
     String addID = "";

     public Object result(Object _param) throws Exception {
        System.out.println("========== RteSearchTelephone ==========");
        String str0[] = (String[])_param;
        String word  = str0[0];
        policyNo  = str0[1];
        for(int i=0;i<3;i++){
            mst         = Masic.opens(str[i]+"mast@mstpolicy");

            tel = Masic.opens("telephone@mstperson");
            name    = Masic.opens("name@mstperson");
            // When several files hold the policy, the name and address ID of the last match are
            // returned, while the phones of every match are appended to rows.
            if(mst.equal(policyNo)){
                addID  =  mst.get("contactAddressID");
                nameID =  mst.get("nameID");
                System.out.println("policyNo : "+policyNo);
                System.out.println("addID : "+addID);
                if(name.equal(nameID)){
                    // Title from Prename, then trimmed first and last names, separated by single
                    // spaces.
                    fullname = Prename.getFull(name.get("preName"))+" "+name.get("firstName").trim()+" "+name.get("lastName").trim();
                    System.out.println("fullName : "+fullname);                
                }
                // equalGreat positions at the first address ID at or after the trimmed key; the
                // loop keeps rows while the trimmed addressID still equals it.
                boolean key = tel.equalGreat(addID.trim());
                while(key && tel.get("addressID").trim().compareTo(addID.trim()) == 0){
                    rows.addElement(new String[]{tel.get("phoneType"),tel.get("phoneNo"),tel.get("extension")});
                    System.out.println("telephone : "+tel.get("phoneNo"));                    
                    key = tel.next();
                }
            }
        }
        return new Object[]{fullname,rows,addID};
    }
}
