/*
 * Writes 5LP, 4ET and 5NA card transactions into a monthly aatrans file from policy master records
 * of reinsured policies. result opens the reinsure, aatrans, ordmast, indmast and pending files
 * into fields, walks reinsure, looks each policy up in ordmast and then indmast, and hands a
 * master record whose status date falls in the requested period to checkCondition. checkCondition
 * picks a card code from the first status character, and insertAATrans writes or overwrites one
 * aatrans row for it and bumps that code's counter. The files stay open until closeFile is called.
 */
package rte.bl.underwrite.reinsurance;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class WriteAAFromMaster extends Mrte{
    
	static final long serialVersionUID = 25550720001L;
    
    Mrecord reins;
    Mrecord pendFile;
    Mrecord fdmsi;
    Mrecord fdmso;
    Mrecord aatrans;
    /**
     * Per-code totals kept as three-digit strings stepped with M.inc; they live on the instance,
     * so a second result call on the same object keeps adding to them.
     */
    String countLP = "000";
    String countET = "000";
    String countNA = "000";
    
    public boolean paramOK(Object obj){
        return (obj instanceof String);
    }
    
    /**
     * Takes a year-month string whose first four characters are the year and next two the month;
     * paramOK only checks that it is a String. Returns {countLP, countET, countNA}.
     */
    public Object result(Object obj) throws Exception{
        try
        {
            String yearMonth = (String)obj;
            // Month is the year plus 543 followed by the two month digits, e.g. year 2000 becomes
            // 2543, matching the first six characters of policyStatusDate1.
            String Month = M.addnum(yearMonth.substring(0,4),"543")+yearMonth.substring(4,6);
            System.out.println("------monthly:"+Month);
            this.reins = CFile.opens("reinsure@cunderwrite");
            System.out.println("------open reinsure:"+Month);
            this.aatrans = CFile.opens("aatrans"+yearMonth+"@cunderwrite");
            System.out.println("------open aatrans:"+Month);
            this.fdmso = Masic.opens("ordmast@mstpolicy");
            System.out.println("------open ordmast:"+Month);
            this.fdmsi = Masic.opens("indmast@mstpolicy");
            System.out.println("------open indmast:"+Month);
            this.pendFile = Masic.opens("pendings@cunderwrite");
            System.out.println("------open pending:"+Month);
           
            this.reins.start(1);
            boolean flag = true;
            // For this one period the scan accepts status dates from 255204 through 255206
            // inclusive instead of a single month, and returns early so the general loop below
            // does not run.
            if(M.cmps("255206",Month)==0){
               for(flag = this.reins.first(); flag;flag = this.reins.next()){
                   if(this.reins.get("flagEnd").charAt(0)!='T'){
                       // indmast is tried whenever the ordmast lookup fails or its date is out of
                       // range, so a policy found in ordmast can still be written from indmast.
                       if(this.fdmso.equal(this.reins.get("policyNo"))&&
                          M.cmps(this.fdmso.get("policyStatusDate1").substring(0,6),"255204")>=0&&
                          M.cmps(this.fdmso.get("policyStatusDate1").substring(0,6),"255206")<=0){
                           checkCondition(this.fdmso);
                       }else if(this.fdmsi.equal(this.reins.get("policyNo"))&&
                           	M.cmps(this.fdmsi.get("policyStatusDate1").substring(0,6),"255204")>=0&&
                            M.cmps(this.fdmsi.get("policyStatusDate1").substring(0,6),"255206")<=0){
                           checkCondition(this.fdmsi);
                       }	
                   }
               }   
               return (new String[]{this.countLP,this.countET,this.countNA});
            }
            for(flag = this.reins.first(); flag;flag = this.reins.next()){
                if(this.reins.get("flagEnd").charAt(0)!='T'){
                    if(this.fdmso.equal(this.reins.get("policyNo"))&&
           			 M.cmps(this.fdmso.get("policyStatusDate1").substring(0,6),Month)==0){ 
                            checkCondition(this.fdmso);
                    }else if(this.fdmsi.equal(this.reins.get("policyNo"))&&
                           	M.cmps(this.fdmsi.get("policyStatusDate1").substring(0,6),Month)==0){
                            checkCondition(this.fdmsi);
                    }	
                }
            }
            return (new String[]{this.countLP,this.countET,this.countNA});
        }
        catch(Exception e){
            // Failures are rethrown as a plain Exception carrying only the message, prefixed with
            // ERROR:.
            throw new Exception("ERROR:"+e.getMessage());
        }
    }

    /**
     * Status characters other than L, A or N write nothing.
     */
    void checkCondition(Mrecord orig){
        if((orig.get("policyStatus1").charAt(0))=='L'){
            insertAATrans(orig,"5LP");//Lapsed
        }
        else if((orig.get("policyStatus1").charAt(0))=='A'){	
            insertAATrans(orig,"4ET");
        }
	else if((orig.get("policyStatus1").charAt(0))=='N'){
            insertAATrans(orig,"5NA");
        }        
    }
    
    /**
     * The card code decides the dummy layout and which counter rises; the row is looked up by
     * policyNo + cardCode + "1", so a rerun updates the same row instead of adding another.
     */
    public void insertAATrans(Mrecord orig,String cardCode){
        // Subtracts 543 from the year of the eight-digit status date and keeps month and day, e.g.
        // 2543MMDD becomes 2000MMDD; this becomes transDate.
        String statuDate = M.subnum(orig.get("policyStatusDate1").substring(0,4),"543")+orig.get("policyStatusDate1").substring(4,8);
        String effectiveDate = M.subnum(orig.get("effectiveDate").substring(0,4),"543")+orig.get("effectiveDate").substring(4,8);
        String dummy = "";
        boolean status = false;
        
        if(manit.M.cmps(cardCode,"5LP")==0){
            // A lapse is skipped when pending already holds a 5LP card for the policy; the loop
            // walks pending from the policy match and stops once policyNo changes, since next
            // alone would run on into other policies.
            status = this.pendFile.equal(orig.get("policyNo"));
            while(status){
                if(M.cmps(this.pendFile.get("cardCode"),"5LP")==0)
                        return ;
                status = this.pendFile.next()&&this.pendFile.get("policyNo").equals(orig.get("policyNo"));
            }
            // It is also skipped when aatrans already has a row under policyNo + 1RI1.
            if(this.aatrans.equal(orig.get("policyNo")+"1RI1")){
                return ;
            }
            dummy = statuDate+orig.get("policyStatus1"); 
            this.countLP = M.inc(this.countLP);
        }	
        else if(manit.M.cmps(cardCode,"4ET")==0){
            // 4ET dummy is the converted status date, the converted policyStatusDate2, sum fitted
            // to 8 characters, then the status.
            String statusDate2 = M.subnum(orig.get("policyStatusDate2").substring(0,4),"543")+orig.get("policyStatusDate2").substring(4,8);
            dummy = statuDate+statusDate2+manit.M.setlen(orig.get("sum"),8)+orig.get("policyStatus1");
            this.countET = M.inc(this.countET);
        }
        else if(M.cmps(cardCode,"5NA")==0){
            dummy = statuDate;
            countNA = M.inc(countNA);
        }
        boolean newRec=true;
        if(this.aatrans.equal(orig.get("policyNo")+cardCode+"1")){
            newRec = false;
        }
        this.aatrans.set("policyNo",orig.get("policyNo"));
        this.aatrans.set("cardCode",cardCode);
        this.aatrans.set("sequence","1");
        this.aatrans.set("transDate",statuDate);
        this.aatrans.set("dummy",dummy);
        System.out.println("---insert policyNo:"+this.aatrans.get("policyNo")+" cardCode:"+this.aatrans.get("cardCode")+" seqNo:"+this.aatrans.get("sequence")+
                           " transDate:"+this.aatrans.get("transDate")+" dummy:"+this.aatrans.get("dummy")+newRec);	
        if(newRec){
            this.aatrans.insert();
        }
        else{
            this.aatrans.update();
        }

    }
	
	/**
	 * Releases the five files opened by result; neither result nor main calls it.
	 */
	public void closeFile(){
		this.reins.close();
		this.pendFile.close();
		this.aatrans.close();
		this.fdmso.close();
		this.fdmsi.close();
	}

 


   public static void main(String args[])
   {
     try{
        // args[0] is the year-month string for result; the returned counts are discarded.
        new WriteAAFromMaster().result(args[0]);
     }
     catch(Exception e){
         System.out.println("---------Error:"+e.getMessage());
     }
   } 


}
