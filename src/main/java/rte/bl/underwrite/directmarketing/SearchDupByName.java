package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

/** 
 * Find duplicate all duplicate insure for new insure.
 * <pre><b>Parameter</b>
 * 1.String type indicate are report type "I" for Individual , "O" for Ordinary
 * 2.String type first name
 * 3.String type last name
 * 4.String type user selection who's name for check duplicate
 */

public class SearchDupByName extends Mrte {
//-----------------------------------------------------------------------------
    public SearchDupByName(){}
//-----------------------------------------------------------------------------
/**
 * Check Parameter correctness
 * @param ob is Object must be instance of String Array with four elements.
 * @return true if complete otherwise false
 */
    public boolean paramOK(Object ob) {
        return CheckParam.checkStringArray(ob,4);
    }
//---------------------------------------------------------------------------
/**
 * The result return from Business Logic layer implement method
 * @param ob ,arrays string have four element
 * @return Vector of record data which return data
 * @throws Exception If any methods that result method is used, could obtain
 * valid results.
 */
    public Object result(Object ob) throws Exception {
        String param[] = (String[])ob;
        Vector forReturn = new Vector();
        System.out.println("Call SearchDupByName --> "+param[0]);
        // Only 'I' and 'O' are handled; any other first character returns an empty Vector.
        switch(param[0].charAt(0)){
         case 'I':
        forReturn = getINDMaster(param[1],param[2],param[3]);
            break;
         case 'O':
            forReturn = getORDMaster(param[1],param[2],param[3]);

    }
        return  forReturn;
  }
//---------------------------------------------------------------------------
public Vector getINDMaster(String fname , String lname,String whichName){
                    
    boolean existOK = false;
    Vector mVector = new Vector();
    Mrecord fdn = null;
    // whichName starting with '1' reads the name1 index; any other value reads the name2 index.
    if(whichName.charAt(0) == '1'){
        fdn = Masic.opens("name1ind@thailife");
    }else{ 
        fdn = Masic.opens("name2ind@thailife");
    }
    Mrecord indfile = Masic.opens("indmast@thailife");
    // A last name longer than one character searches by last name on key 1; otherwise the search
    // runs by first name on key 2.
    if(lname.trim().length() > 1){
        fdn.start(1);
        boolean ok = fdn.equal(lname);        
        // The index is ordered by last name, so the loop stops at the first record whose trimmed
        // last name differs.
        while(ok == true){ 
            if(lname.trim().compareTo(fdn.get("lastName").trim()) == 0){
                if(fname.trim().compareTo(fdn.get("firstName").trim()) == 0){
                    if(indfile.equal(fdn.get("policyNo"))){
                        // Each matching policy adds the raw bytes of a copy of the master record;
                        // a name with no master record is skipped.
                        mVector.addElement(indfile.copy().getBytes());
                    }
                }
            }else{
                break;    
            }    
            ok = fdn.next();
        }    
    }else{
        fdn.start(2);
        boolean ok = fdn.equal(fname);
        System.out.println("first="+fname.length()+"last="+lname+"l="+fdn.get("lastName"));
        // In this branch the loop stops at the first record whose trimmed first name differs.
        while(ok == true){
           if(fname.trim().compareTo(fdn.get("firstName").trim()) == 0){ 
            // An empty last name matches only records whose last name is blank as well.
            if(lname.trim().length() == 0 && fdn.get("lastName").trim().length() == 0){ 
                if(indfile.equal(fdn.get("policyNo"))){
                    mVector.addElement(indfile.copy().getBytes());
                }        
            }else if(lname.trim().length() == 1 && lname.charAt(0) == fdn.get("lastName").charAt(0)){    
               if(indfile.equal(fdn.get("policyNo"))){
                  mVector.addElement(indfile.copy().getBytes());
               }        
            }
        }else{
            break;    
        }
            ok = fdn.next();
        }    
    }
        
    indfile.close();
    fdn.close();
    return mVector ;       
}    

/**
 * Same search as getINDMaster against the ordinary files.
 */
public Vector getORDMaster(String fname , String lname,String whichName){
    
    boolean existOK = false;
    Vector mVector = new Vector();
    Mrecord fdn = null;
    if(whichName.charAt(0) == '1'){
        fdn = Masic.opens("name1ord@thailife");
    }else{ 
        fdn = Masic.opens("name2ord@thailife");
    }
    Mrecord ordfile = Masic.opens("ordmast@thailife");
    System.out.println("visit getOrdmaster");
    if(lname.trim().length() > 1){
        fdn.start(1);
        boolean ok = fdn.equal(lname);        
        System.out.println("last="+lname.length()+"lname="+lname+"l="+fdn.get("lastName"));
        while(ok == true){ 
            //chk lName
            if(lname.trim().compareTo(fdn.get("lastName").trim()) == 0){
                System.out.println("last match fname="+fdn.get("firstName")+" "+fname);
                if(fname.trim().compareTo(fdn.get("firstName").trim()) == 0){ 
            		System.out.println("found in ord ="+fdn.get("policyNo"));
            		if(ordfile.equal(fdn.get("policyNo"))){
            		mVector.addElement(ordfile.copy().getBytes());
            		}
                }else{
                	System.out.println("not found ord="+fdn.get("policyNo"));
                }
            }else{
                break;    
            }    
            ok = fdn.next();
        }    
    }else{
        fdn.start(2);
        boolean ok = fdn.equal(fname);
        System.out.println("first="+fname.length()+"last="+lname+"l="+fdn.get("lastName"));
        while(ok == true){
            if(fname.trim().compareTo(fdn.get("firstName").trim()) == 0){ // check fname
                if(lname.trim().length() == 0 && fdn.get("lastName").trim().length() == 0){ 
                    if(ordfile.equal(fdn.get("policyNo"))){
                        mVector.addElement(ordfile.copy().getBytes());
                    }        
                }else if(lname.trim().length() == 1 && lname.charAt(0) == fdn.get("lastName").charAt(0)){  
                    if(ordfile.equal(fdn.get("policyNo"))){
                        mVector.addElement(ordfile.copy().getBytes());
                    }        
                }
            }else{
                break;    
            }
            ok = fdn.next();
        }    
    }
    ordfile.close();
    fdn.close();
    return mVector ;       
}    


}
