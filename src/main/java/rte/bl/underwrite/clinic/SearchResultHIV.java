/*
 * Builds the table rows for an HIV-result search over the clinic insured file. `result` opens
 * three record files, collects matching insured records into a temporary file keyed by check date
 * and reference number, then `processAll` walks that file in key order. For each entry it joins
 * the name and HIV records and appends an 11-column row to `vTb`. The search methods share the
 * record cursors and switch some of them to other keys. Before they return they restore the keys
 * that `processAll` relies on.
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

public class SearchResultHIV extends Mrte{  
	    
    /**
     * Opened again on every `result` call. `ins` and `hiv` are switched between keys 0 and 1, and
     * `nam` between keys 0 and 1, so whichever key is active at a given moment matters to every
     * later lookup.
     */
    Mrecord ins,nam,hiv;
    String choiceType = "";
    Vector v,vTb;
    TempFile tmpFile;
    String[] param = new String[4]; 
    
    public boolean paramOK( Object obj ){
        return CheckParam.checkObjectArray( obj , 1 );
    }

    public Object result( Object obj ) throws Exception{
        System.out.println("========== SearchResultHIV  ==========");
        
        v = (Vector)((Object[])obj)[0];
        
        ins = Masic.opens("clinic_insured@cunderwrite");
        nam = Masic.opens("clinic_insuredname@cunderwrite");
        hiv = Masic.opens("clinic_hivfile@cunderwrite");
        // On key 1, `hiv` is looked up by reference number in `processAll`. `ins` on key 1 is
        // walked from the start date with `equalGreat` in the date-range searches.
        hiv.start(1);
        
        ins.start(1);
        vTb = new Vector(200,100);
        String pt = (String)v.elementAt(2);
        createTempfile();
        
        // `v` holds start date at 0, end date at 1, the search choice string at 2 and, for 'N' and
        // 'C', the search argument at 3. For 'I' the second character of the choice picks the
        // insured group. Any other first character runs no search before `processAll`.
        switch(pt.charAt(0)){
           case 'A' : searchAll(); break;
           case 'N' : searchName( (String[])v.elementAt(3) ); break;
           case 'I' : searchInsured(pt.charAt(1)); break;
           case 'C' : searchCode( (String)v.elementAt(3) ); break;
        }
        
        processAll();

        return vTb;
    }

    void processAll(){
        // Starts at "00000000" so the first row always gets a formatted date. Because the temp
        // file is ordered by check date, later rows with the same date show a blank.
        String lastCheck = "00000000";
        boolean ok = tmpFile.first();
        int i = 0;
        
        while(ok != false){
            nam.equal(tmpFile.get("referenceNo"));
            
            // Entries with no HIV record for their reference number add no row and leave
            // `lastCheck` unchanged.
            ok = hiv.equal(tmpFile.get("referenceNo"));

            if(ok){
                String fn = nam.get("firstName") + " " + nam.get("lastName");
                      
                Object[] obj = new Object[11];
                // the check date is shown only on the first row of each date
                obj[0] = (M.cmps(lastCheck,tmpFile.get("checkDate")) != 0)
                  ? DateInfo.formatDate(1,tmpFile.get("checkDate")) : " ";
                obj[1] = tmpFile.get("hivReference");
                obj[2] = fn;
                obj[3] = DateInfo.formatDate(1,tmpFile.get("birthDate"));
                setInsuredType(tmpFile.get("insuredType"),hiv.get("result"),obj);
                
                obj[9] = hiv.get("fillCodeName");
                obj[10] = hiv.get("informName");
                
                vTb.addElement(obj);
                lastCheck = tmpFile.get("checkDate");         
            }
            ok = tmpFile.next();
        }
    }
    
    void searchAll(){
        tmpFile.removeAllData();
        boolean ok = ins.equalGreat((String)v.elementAt(0));

        // Dates are compared as strings, so the range is inclusive of the end date and assumes
        // both dates use the same 8-character layout as `checkDate`.
        while( ok && M.cmps(ins.get("checkDate"),(String)v.elementAt(1)) <= 0){
            insertTempFile(ins.copy());
            ok = ins.next();
           }
        
    }
    
    void searchCode(String pt){
        tmpFile.removeAllData();
        // Finds the HIV record by code on key 0, then the insured record by that record's
        // reference number on key 0. Both files go back to key 1 afterwards, because `processAll`
        // and the other searches expect key 1.
        hiv.start(0);
        hiv.equal(pt);
        ins.start(0);
        if(ins.equal(hiv.get("referenceNo"))){
            insertTempFile(ins.copy());         
        }
        hiv.start(1);
        ins.start(1);
    }
    
    void searchName(String[] s){
        tmpFile.removeAllData();
        nam.start(1);
        ins.start(0);
    
        // `nam` on key 1 is positioned at the first name at or after the trimmed first name. The
        // loop runs while `M.match` reports that the stored first name agrees with `s[0]` over
        // `s[0]`'s length. Each candidate is then filtered by `s[1]` in the same way.
        boolean ok = nam.equalGreat(s[0].trim());
        int firstName = s[0].length();
        int lastName = s[1].length();
        while(ok && M.match(firstName,s[0],0,
              nam.get("firstName").trim(),0)){
            
            if(M.match(lastName,s[1],0,nam.get("lastName").trim(),0)){
                if(ins.equal(nam.get("referenceNo"))){
                    insertTempFile(ins.copy());   
                }
            }
            ok = nam.next();
        }
        
        // `nam` goes back to key 0, which `processAll` uses to look names up by reference number.
        // `ins` goes back to key 1.
        nam.start(0);
        ins.start(1);
    }
    
    void searchInsured(char type){
        tmpFile.removeAllData();
        boolean ok = ins.equalGreat((String)v.elementAt(0));
        while(ok && M.cmps(ins.get("checkDate"),(String)v.elementAt(1)) <= 0){
            // Keeps a record when its insured-type character is in the group's digit string. For
            // example, choice 'N' gives "23", so types '2' and '3' pass.
            if(getInsuredType(type).indexOf(ins.get("insuredType").charAt(0)) >= 0){
               insertTempFile(ins.copy());    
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
        tmpFile.set("birthDate",ins.get("birthDate"));
        tmpFile.add();
    }
    
    String getInsuredType(char ch){
      String type = "5678";
        switch(ch){
          case 'I' : type = "1"; break;
          case 'S' : type = "4"; break;
          case 'N' : type = "23"; break;
        }
      return type;
    }

    void setInsuredType(String inType,String result,Object[] ins){
        // Columns 4 to 7 get exactly one TRUE. Type '1' sets column 4, '2' or '3' sets column 6,
        // '4' sets column 7, and any other type sets column 5.
        Object[] one = { Boolean.TRUE, Boolean.FALSE,
                         Boolean.FALSE, Boolean.FALSE };
        Object[] two = { Boolean.FALSE, Boolean.FALSE,
                         Boolean.TRUE, Boolean.FALSE };
        Object[] four = { Boolean.FALSE, Boolean.FALSE,
                         Boolean.FALSE, Boolean.TRUE };        
        Object[] other = { Boolean.FALSE, Boolean.TRUE,
                           Boolean.FALSE, Boolean.FALSE };
        
        if(inType.charAt(0) == '1'){
            for(int i=0;i<one.length;i++)ins[4+i] = one[i];
        }else if(inType.charAt(0) == '2' || inType.charAt(0) == '3'){
            for(int i=0;i<two.length;i++)ins[4+i] = two[i];
        }else if(inType.charAt(0) == '4'){
            for(int i=0;i<four.length;i++)ins[4+i] = four[i];
        }else{
            for(int i=0;i<other.length;i++)ins[4+i] = other[i];
        }
        // A blank result gives an empty cell. A result starting with 'P' gives "Pos.", and
        // anything else gives "Neg.".
        ins[8] = (result.trim().length() == 0) ? "" : (result.charAt(0) == 'P') ? "Pos." : "Neg."; 
          
    }
 
    void createTempfile(){
        String[] fNames = { "checkDate","referenceNo","insuredType","hivReference","birthDate" };
        // The sizes match the field order: check date 8, reference 7, insured type 1, HIV
        // reference 9, birth date 8.
        int[] fSizes    = { 8,7,1,9,8 };
        
        tmpFile = new TempFile(fNames,fSizes);
        tmpFile.setNoOfKey(1);
        // The single key of check date plus reference number makes `first`/`next` return entries
        // in date order. The blank-date grouping in `processAll` depends on that order.
        tmpFile.setKey(0,new String[] { "checkDate","referenceNo" });   
    }
}
