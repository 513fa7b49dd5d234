/*
 * Counts and totals the new-business applications paid on one date per plan code, split into
 * industrial and ordinary plans, and writes each group to its own text file. The constructor walks
 * every open branch in the branch table and reads that branch's applications for the pay date
 * through index 4 of the application file. It passes each application to insertTemp, which adds it
 * to the matching temp file. showFileoutput then writes each temp file followed by a grand-total
 * line, and the process exits.
 */
package rte.bl.underwrite.report;

import insure.PlanType;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;

public class SummaryPlanCode {
	
	FileOutputStream fout = null;
    TempFile tmpOrd,tmpInd; 
    /**
     * These are the columns of both temp files, with widths pairing by index: planCode takes 4
     * characters, num 9, sum 12 and premium 10.
     */
    String field[] = new String[]{"planCode","num","sum","premium"};
    int length[] = new int[]{4,9,12,10};
    String key[] = new String[]{"planCode"}; 
    String yyyymmdd ;
    Mrecord bf,nb,rider;
    
    SummaryPlanCode(String yyyymmdd) throws Exception{
        System.out.println("start  "+DateInfo.sysTime(4));
        this.yyyymmdd = yyyymmdd;//yyyymmdd [pay date]
        //Create Temp 
        tmpOrd = new TempFile(field,length);
        tmpOrd.setNoOfKey(1);
        tmpOrd.setKey(0,key);
        
        tmpInd = new TempFile(field,length);
        tmpInd.setNoOfKey(1);
        tmpInd.setKey(0,key);
        
        bf = CFile.opens("brafile@commontable");
        nb = CFile.opens("nbapplication@cbranch");
        rider = CFile.opens("nbrider@cbranch");
        nb.start(4);
        boolean bb = bf.first();
        boolean get;
        while(bb){
           if(bf.get("opened").charAt(0)=='Y'){
        	   // Positions at the first application at or after branch plus yyyymmdd on index 4.
        	   // The inner loop stops at the first row whose caseOwnerBranch or payDate differs,
        	   // so only that branch's rows for the exact date are counted.
        	   get = nb.equalGreat(bf.get("branch")+yyyymmdd);
        	   
        	   while(get 
        			   && M.cmps(bf.get("branch"),nb.get("caseOwnerBranch")) == 0
        					&& M.cmps(nb.get("payDate"),yyyymmdd) == 0){
        		   if(PlanType.isIndustrialPlan(nb.get("planCode"))){
        			   insertTemp(tmpInd);
        		   }else{
        			   insertTemp(tmpOrd);
        		   }
        		   get = nb.next();
        	   }
        	   // Moves on to the next branch, so later branches are read too.
        	   bb = bf.next();
           }else{
               bb = bf.next();
           }
        }
        
        showFileoutput(tmpOrd,"ord");
        showFileoutput(tmpInd,"ind");
        // The JVM exits here, so the catch in main only sees exceptions thrown before this point.
        System.exit(0);
    }

    /**
     * Adds one application to tmp. A plan code seen for the first time gets a new record with
     * every field filled with '0' and is added; a known one is updated in place. For example, two
     * applications of one plan with premiums 1000 and 500 give num 2 and premium 1500.
     */
    void insertTemp(TempFile tmp){
       	boolean exist = tmp.equal(nb.get("planCode"));
        if(!exist){
        	tmp.newRecord();
            tmp.initRecord('0');
            tmp.set("planCode",nb.get("planCode"));
        }
        tmp.set("num",M.inc(tmp.get("num")));
        
        // sum grows only when a rider record exists under the temp policy number plus the fixed
        // suffix; otherwise the application adds to num and premium alone.
        if(rider.equal(nb.get("tempPolicyNo")+M.stou("\u00aa\u00c7"))){
        	tmp.set("sum",M.addnum(tmp.get("sum"),rider.get("sum")));
        }
        tmp.set("premium",M.addnum(tmp.get("premium"),nb.get("totalPremium")));
        
        if(!exist){
            tmp.add();
        }else{
            tmp.update();
        }
    }
    
    void showFileoutput(TempFile tmp,String outFileName)throws Exception{
        System.out.println("----- showFileoutput -----");
        // Running totals of num, sum and premium across all records, in that order.
        String[] sum = {"0","0","0"};
        fout = new FileOutputStream(outFileName+"_"+yyyymmdd+".txt");
        boolean bb = tmp.first();
        
        while(bb){
            String data = "";
            for(int i=0 ;i <field.length ;i++){
            	data += tmp.get(field[i])+":";
            }
            sum[0] = M.addnum(sum[0],tmp.get("num"));
            sum[1] = M.addnum(sum[1],tmp.get("sum"));
            sum[2] = M.addnum(sum[2],tmp.get("premium"));
            
            fout.write(M.utos(data));
            // Each line ends with CR then LF.
            fout.write(13);
            fout.write(10);
            bb = tmp.next();
        }
        // The total line starts with a colon, so its planCode column is empty and the three totals
        // sit in the num, sum and premium columns.
        fout.write(M.utos(":"+sum[0]+":"+sum[1]+":"+sum[2]));
        fout.write(13);
        fout.write(10);
        System.out.println("end     "+DateInfo.sysTime(4));
    }       
    
	public static void main(String args[]) {
		try {
			// args[0] is the pay date as yyyymmdd; without it the array access throws, and the
			// exception is caught and its message printed below.
			SummaryPlanCode srw = new SummaryPlanCode(args[0]);
		} catch (Exception e) {
			System.out.println("Error = " + e.getMessage());
		}
	}    
	
}
