/*
 * Builds the table rows for a lab-result search over the clinic insured file. For choices 'A' and
 * 'I', matching insured records are gathered into a temporary file keyed by check date and
 * reference number. `processAll` then expands each one into a row per lab detail record. Choice
 * 'L' skips the temp file: `searchLab` walks the insured records itself and adds only detail rows
 * whose flags match the requested lab types. All paths append 11-column rows to the shared `vTb`.
 * Those rows use the same column layout throughout, and the date, sequence number and name appear
 * only on an insured's first row.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.TempFile;
import utility.support.DateInfo;

public class SearchResultLab extends Mrte{
    Mrecord xFile,ins,dlab,lab,nam,hiv,nFile,sale;
    Vector v,vTb;
    TempFile tmpFile;
    String[] param = new String[4]; 
    
    public boolean paramOK(Object obj){
        return CheckParam.checkObjectArray( obj , 1 );      
    }

    public Object result(Object obj) throws Exception{
        
        // `v` holds start date at 0, end date at 1, the search choice at 2 and, for 'L', a String
        // array of lab-type flags at 3.
        v = (Vector)((Object[])obj)[0];
        System.out.println("Start Date = " + (String)v.elementAt(0));
        System.out.println("To Date    = " + (String)v.elementAt(1));
        
        ins = Masic.opens("clinic_insured@cunderwrite");
        lab = Masic.opens("clinic_labfile@cunderwrite");
        dlab = Masic.opens("clinic_detaillab@cunderwrite");
        nam = Masic.opens("clinic_insuredname@cunderwrite");
        hiv = Masic.opens("clinic_hivfile@cunderwrite");
        sale = Masic.opens("clinic_saledetail@cunderwrite");
        
        // Key 1 of `ins` is walked by date from the start date. Key 1 of `lab` is looked up by
        // reference number.
        ins.start(1);
        lab.start(1);
        String pt = (String)v.elementAt(2);
        System.out.println("pt = " + (String)v.elementAt(2));
        
        createTempfile();
        vTb = new Vector(200,100);
        
        switch(pt.charAt(0)){
            case 'A' : searchAll();break;
            case 'I' : searchInsured(pt.charAt(1));break;            
            case 'L' : searchLab( (String[])v.elementAt(3));break;
        }
     
        // searchLab fills the table itself
        if(pt.charAt(0) != 'L'){
            if(tmpFile.fileSize() == 0){
            }
            processAll();
        }
        
        return vTb;
    }

    void searchInsured(char type){
        tmpFile.removeAllData();
        boolean ok = ins.equalGreat((String)v.elementAt(0));
        while(ok && M.cmps(ins.get("checkDate"),(String)v.elementAt(1)) <= 0){
            if(getInsuredType(type).indexOf(ins.get("insuredType").charAt(0)) >= 0){
               System.out.println("insuredType=" + type);
               // Type 'T' keeps a record only when a sale detail exists for its reference number
               // with branch "899". 'I' keeps it only when that is not the case. Every other type
               // choice keeps every record whose insured type is in the group.
               if(type == 'T'){
                  if(sale.equal(ins.get("referenceNo")) && sale.get("branch").equals("899")){  
                      insertTempFile(ins.copy());
                  }
               }else if(type == 'I'){
                   if(sale.equal(ins.get("referenceNo")) && sale.get("branch").equals("899")){
                   }else
                      insertTempFile(ins.copy());
                   }else{
                      insertTempFile(ins.copy());
                   }
            }
            ok = ins.next();
        }
    }
    
    void insertTempFile(Record ins){
        tmpFile.newRecord();
        tmpFile.initRecord(' ');
        tmpFile.set("checkDate",ins.get("checkDate"));
        tmpFile.set("referenceNo",ins.get("referenceNo"));
        tmpFile.set("insuredType",ins.get("insuredType"));
        tmpFile.set("hivReference",ins.get("hiv"));
        tmpFile.add();   
    }
    
    String getInsuredType(char ch){
      String type = "5678";
        switch(ch){
          case 'I' : type = "1"; break;
          case 'N' : type = "23"; break;
          case 'S' : type = "4"; break;
          // 'X' and 'T' select the same type '1' group as 'I'. Only `searchInsured`'s branch test
          // tells 'I' and 'T' apart.
          case 'X' : type = "1"; break;
          case 'T' : type = "1"; break;
        }
      return type;
    }
    
    void searchAll(){
        System.out.println("------- searchAll -------");
        tmpFile.removeAllData();
        boolean ok = ins.equalGreat((String)v.elementAt(0));
        while(ok && M.cmps(ins.get("checkDate"),(String)v.elementAt(1)) <= 0){
            insertTempFile(ins.copy());
            ok = ins.next();  
        }     
    }

    /**
     * Same one-hot type flags as the HIV search, but written to columns 3 to 6. Column 7 is left
     * for the lab item description.
     */
    void setInsuredType(String inType,Object[] obj){
        Object[] one = { Boolean.TRUE, Boolean.FALSE,
                         Boolean.FALSE, Boolean.FALSE };
        Object[] two = { Boolean.FALSE, Boolean.FALSE,
                         Boolean.TRUE, Boolean.FALSE };
        Object[] four = { Boolean.FALSE, Boolean.FALSE,
                         Boolean.FALSE, Boolean.TRUE };        
        Object[] other = { Boolean.FALSE, Boolean.TRUE,
                           Boolean.FALSE, Boolean.FALSE };
        
        if(inType.charAt(0) == '1'){
            for(int i=0;i<one.length;i++)obj[3+i] = one[i];
        }else if(inType.charAt(0) == '2' || inType.charAt(0) == '3'){
            for(int i=0;i<two.length;i++)obj[3+i] = two[i];
        }else if(inType.charAt(0) == '4'){
            for(int i=0;i<four.length;i++)obj[3+i] = four[i];
        }else{
            for(int i=0;i<other.length;i++)obj[3+i] = other[i];
        }    
    }
  
    void searchLab(String[] labNo){
        System.out.println("-------  searchLab  -------");
        tmpFile.removeAllData();
        // Walks insured records in the date range directly. Each insured record's lab number is
        // looked up, and rows go straight into `vTb` without the temp file.
        boolean ok = ins.equalGreat((String)v.elementAt(0));
        System.out.println("boolean ok = " + ok);
        int temp = 0;
        while(ok && M.cmps(ins.get("checkDate"),(String)v.elementAt(1)) <= 0){
            boolean firstLab = false;
            boolean ref = nam.equal(ins.get("referenceNo"));
            if(ok){
               String fn = nam.get("firstName") + " " + nam.get("lastName");
               
               ok = lab.equal(ins.get("referenceNo"));
               if(ok){
                  // "aa" cannot equal a real lab number, so the first selected detail row of each
                  // insured record counts as a new entry. That row increments `temp` and shows the
                  // heading cells. Later selected rows of the same lab number show blanks.
                  String lb = "aa";
                  String checkDate = ins.get("checkDate");
                  ok = dlab.great(lab.get("labNo"));
                  while(ok && M.cmps(dlab.get("labNo"),lab.get("labNo")) == 0){
                       
                    boolean sel = true;
                    firstLab = true;
                    // Rows whose flags do not match the requested lab type are skipped and do not
                    // advance `temp`. An insured record with no matching row therefore gets no
                    // number.
                    if(getLabType(labNo,dlab.get("labPlus"),dlab.get("KSC"),dlab.get("BRIA"))){
                        System.out.println("KSC = " + dlab.get("KSC"));
                       // a new lab number starts a new numbered entry
                       if(M.cmps(lb,dlab.get("labNo")) != 0){
                           firstLab = false;
                           temp++;
                       }
                  
                       Object[] obj = new Object[11];
                   
                       // `temp` runs across the whole search, so numbers are consecutive only over
                       // insured records that produced at least one row.
                       obj[0] = (!firstLab) ? DateInfo.formatDate(1,ins.get("checkDate")) : " ";
                       obj[1] = (!firstLab) ? M.itoc(temp) : " ";
                       obj[2] = (!firstLab) ? fn : " ";
                       setInsuredType(ins.get("insuredType"),obj);
                       obj[7] = dlab.get("list");
                       System.out.println("chek obj[7]");
                       // Columns 8 to 10 are TRUE only when the first character of the lab-plus,
                       // BRIA and KSC field is 'Y'.
                       obj[8] = (dlab.get("labPlus").charAt(0) == 'Y') ? Boolean.TRUE : Boolean.FALSE;
                       System.out.println("chek obj[8]");
                       obj[9] = (dlab.get("BRIA").charAt(0) == 'Y') ? Boolean.TRUE : Boolean.FALSE;
                       System.out.println("chek obj[9]  BRIA :::: " + dlab.get("BRIA"));
                       obj[10] = (dlab.get("KSC").charAt(0) == 'Y') ? Boolean.TRUE : Boolean.FALSE;
                       System.out.println("chek obj[10]");

                       vTb.addElement(obj);
                       lb = dlab.get("labNo"); 
                    }
                    ok = dlab.next();
                  } 
               }
            }  
        // Moving to the next insured record also resets `ok`, which the lab lookups above may have
        // left false.
        ok = ins.next();
        }
    }
    
    boolean getLabType(String[] labs,String labPlus,String ksc,String bria){
        boolean select = false;
        // Only the first flag set to '1' is used, in the order lab-plus, KSC, BRIA. For example,
        // flags {"0","1","1"} test KSC alone. If no flag is '1', every row is rejected.
        if(labs[0].charAt(0) == '1'){
            select = (labPlus.charAt(0) == 'Y') ? true : false;
        }else if(labs[1].charAt(0) == '1'){
            select = (ksc.charAt(0) == 'Y') ? true : false;
        }else if(labs[2].charAt(0) == '1'){
            select = (bria.charAt(0) == 'Y') ? true : false;
        }
        return select;
    }
    
    void processAll(){
        System.out.println("--------- processAll  ---------");
        System.out.println("fileSize - " + tmpFile.fileSize());
        boolean ok = tmpFile.first();
        int i = 0;
        
        while(ok != false){
            String hivNoPf = "";
            String checkDate = "" ;
            checkDate = tmpFile.get("checkDate");
            nam.equal(tmpFile.get("referenceNo"));
            String fn = nam.get("firstName") + " " + nam.get("lastName");
            
            boolean firstLab = false;
            
            // The HIV number is fetched only when the stored HIV reference is not the space fill
            // written by `initRecord(' ')`. Otherwise `hivNoPf` stays empty.
            if(!M.itis(tmpFile.get("hivReference"),' ')){
               if(hiv.equal(tmpFile.get("hivReference")))
                    hivNoPf = hiv.get("hivNo"); 
            }
           
            ok = lab.equal(tmpFile.get("referenceNo"));
            if(ok){
              // `i` counts entries that have a lab record, so entries without one take no number.
              i++;
              // `dlab.great` positions after the bare lab number. The loop keeps reading detail
              // records until one carries a different `labNo`.
              ok = dlab.great(lab.get("labNo"));
              while(ok && M.cmps(dlab.get("labNo"),lab.get("labNo")) == 0){
                  Object[] obj = new Object[11];
                  obj[0] = (!firstLab) ? DateInfo.formatDate(1,tmpFile.get("checkDate"))
                         : " ";
                  obj[1] = (!firstLab) ? M.itoc(i) : " ";
                  obj[2] = (!firstLab) ? fn : " ";
                  setInsuredType(tmpFile.get("insuredType"),obj);
                  // Items whose description is longer than 8 characters and starts with "Anti HIV"
                  // get the HIV number appended in parentheses.
                  if(dlab.get("list").length() > 8 &&
                     M.cmps(dlab.get("list").substring(0,8),"Anti HIV") == 0){
                     obj[7] = dlab.get("list") + " (" + hivNoPf + " )";  
                  }else
                     obj[7] = dlab.get("list"); 
                  
                  obj[8] = (dlab.get("labPlus").charAt(0) == 'Y') ? Boolean.TRUE : Boolean.FALSE;
                  obj[9] = (dlab.get("BRIA").charAt(0) == 'Y') ? Boolean.TRUE : Boolean.FALSE;
                  obj[10] = (dlab.get("KSC").charAt(0) == 'Y') ? Boolean.TRUE : Boolean.FALSE;
                  vTb.addElement(obj);
                  // After the first detail row of an entry, the date, number and name cells become
                  // blanks.
                  firstLab = true;
                  ok = dlab.next();
              }
        }         
    ok = tmpFile.next();		
	}
 }
    
    void createTempfile(){
        String[] fNames = { "checkDate","referenceNo","insuredType","hivReference" };
        int[] fSizes    = { 8,7,1,9 };
        
        tmpFile = new TempFile(fNames,fSizes);
        tmpFile.setNoOfKey(1);
        // Ordering by check date and reference number makes `processAll` emit entries in date
        // order.
        tmpFile.setKey(0,new String[] { "checkDate","referenceNo" });
    }
}
