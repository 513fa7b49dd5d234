/*
 * Builds a monthly summary of one employee's investigation orders, grouped by hospital, for the
 * month given in the parameters. result scans the expense records whose clearDate falls in that
 * month and keeps those whose contact record was requested by the given employee. It adds each one
 * into a temp record keyed by hospital code: the order count, fee, travel, total days, and a count
 * per day-length column. It then reads the temp file back by its second key (seqNo, hName) into a
 * Vector of String arrays in field order. The last element of that Vector is the employee's full
 * name as a String.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.support.DateInfo;

/**
 * สรุปค่าวินิจฉัยโรคของ พนักงานสอบสวน
 * 
 */
public class RteSumMedHistExpenseByMonth extends Mrte {
	/**
	 * Record handles opened at the start of result; expense, contact and medhist are positioned on
	 * index 1 before the scan.
	 */
	Mrecord expense,contact,medhist,hospital,emp;
	TempFile tmp;
  /** ฟิลด์ที่เก็บข้อมูล */
  String[] field = new String[]{
 "employee","hCode","hName","fee" ,"travel"  ,"date",
  "count" ,"1","2","3","4","5","6","7","8","9","10",
  "11"    ,"12","13","14","15","16","17","18","19","20","21","30" , "seqNo"
  };
  /** ความยาวของข้อมูล */
  int[] len = new int[]{
   7,6,90,5,5,5,5,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3
  };
  /** คีย์ที่ 1 */
  String[] key = {"hCode"};
  /**
   * Second key of the temp file; after the scan, changeKey(1) lists rows by seqNo first, then by
   * hospital name.
   */
  String[] key1 = {"seqNo", "hName"};
  FileOutputStream fout = null;
  /**
   * ตรวจสอบ parameter
   * @param params
   * @return boolean
   */
  public boolean paramOK(Object params){
    return true;
  }
  /**
   * ทำการสร้างรายงาน
   * @param params Object
   * @return Object
   * @throws Exception
   */
  public Object result(Object params) throws Exception{
    // Expects at least two strings, a yyyyMM month and an employee number; a shorter array fails
    // here with an index error.
    String[] p = (String[]) params;
    // p[0] = yymm , p[1] = emp no
    String yymm = p[0];
    String empNo = p[1];
    Vector v = new Vector();
    // Open File
    expense = CFile.opens("medhisexpense@unwinvestigation");
    contact = CFile.opens("contacthospital@unwinvestigation");
    medhist = CFile.opens("medicalhistory@unwinvestigation");
    hospital= CFile.opens("hospital@unwtable");
    emp     = CFile.opens("employee@cunderwrite");
    // Start Index
    expense.start(1);
    contact.start(1);
    medhist.start(1);
    
    // Open Temp
    tmp = new TempFile(field,len);
    // Two keys are declared here: key 0 finds a hospital's running totals during the scan, and key
    // 1 orders the output rows.
    tmp.setNoOfKey(2);
    tmp.setKey(0,key);
    tmp.setKey(1,key1);

    //Process
    for(boolean b = expense.great(yymm) ; b && 
           (yymm.compareTo(expense.get("clearDate").substring(0,6))==0) ; b = expense.next() ){
	    	// contact of this order requested by the employee
	    	if(contact.equal(expense.get("orderNo")) && M.cmps(empNo, contact.get("requestedPerson"))==0){
	        	
	    		// The scan starts after yymm in expense index 1 and stops at the first record
	    		// whose clearDate does not begin with yymm. It only gets here when the order's
	    		// contact record exists and was requested by empNo.
	    		String hcode = contact.get("hospitalCode");	
	    		// Expenses with a blank or all-zero fee all go into one bucket with hospital code
	    		// "000000", whatever hospital the contact names.
	    		if(M.itis(expense.get("fee"),'0') || expense.get("fee").trim().length()==0 ){
	    			hcode = "000000";
	    		}
	    		
	    	  // check tmp
	          boolean bb = tmp.equal(hcode);
	          // The first hit for a code starts a zero-filled record; the insert happens only
	          // after the totals are added below, through add instead of update.
	          if(!bb){   // create new record if found at first time
	            tmp.newRecord();
	            tmp.initRecord('0');
	            tmp.set("hCode" , hcode);
	            if(hospital.equal(hcode)){
	              tmp.set("hName", hospital.get("name"));
	              // seqNo "000" for the zero-fee bucket and "001" for named hospitals makes key 1
	              // list the zero-fee bucket before the named hospitals.
	              tmp.set("seqNo", "001");	//sorting report by name
	            }else if(M.itis(hcode,'0')){
	              tmp.set("hName", M.stou("\u00e4\u00c1\u00e8\u00e4\u00b4\u00e9\u00bb\u00c3\u00d0\u00c7\u00d1\u00b5\u00d4"));
	              tmp.set("seqNo", "000");	//sorting report by name
	            }
	          }
	          // The count, fee and travel totals are running sums, added as numeric strings by
	          // M.addnum.
	          tmp.set("count" , M.addnum(tmp.get("count"),"1"));
	          tmp.set("fee" , M.addnum(tmp.get("fee"), expense.get("fee")));
	          tmp.set("travel" , M.addnum(tmp.get("travel"), expense.get("travel")));
	          // find days
	          int i=0,idx=0;
	          int timeoffset=0;
	          String stmp = contact.get("orderDate");
	          String etmp = contact.get("resultDate");
	          // An all-zero resultDate means the order is still open, so the count runs up to the
	          // first day of the month after yymm.
	          if(M.itis(contact.get("resultDate"),'0')){
	        	etmp = DateInfo.nextMonth(yymm) + "01"; // no result yet: count up to the first day of the following month
	          }
	          // Counts the days from orderDate up to, but not including, the end date, skipping
	          // the days DateInfo marks as holidays. The first day is counted even when it is a
	          // holiday.
	          while(M.cmps(stmp,etmp)<0) {
	            if(idx==0 && DateInfo.isHoliday(stmp) )           
	            	i++;   // the first day counts even on a holiday
	            if(DateInfo.isHoliday(stmp)==false ) {
	            	i++;
	            }
	            stmp   = DateInfo.nextDay(stmp,1);
	            idx++;            
	          }
	          // If orderDate is not before the end date, for example when the result came the same
	          // day, the loop counts nothing and the order is counted as one day.
	          if(i==0) i=1;
	          else{
	            if(timeoffset!=0) i=i+1;
	          }
	          tmp.set("date" , M.addnum(tmp.get("date"),M.itoc(i)));
	          // Each order adds 1 to a column chosen by its day count: 1 to 20 use their own
	          // column, 21 to 30 use "21", and more than 30 use "30". For example, 25 days adds to
	          // "21".
	          if(i>30) tmp.set("30",M.addnum(tmp.get("30"),"1"));
	          else if(i>20) tmp.set("21",M.addnum(tmp.get("21"),"1"));
	          else if(i>0) tmp.set(M.itoc(i),M.addnum(tmp.get(M.itoc(i)),"1"));
	          if(M.cmps(hcode,"000000")==0)
	          System.out.println("orderNo="+expense.get("orderNo")+"  fee="+expense.get("fee")+"  travel"+expense.get("travel")+"  "+
	                             contact.get("orderDate")+":"+contact.get("resultDate")+"="+i);
	          if(!bb) tmp.add();
	          else tmp.update();
	        }
    }
    
    tmp.changeKey(1);
    String detailFile = "";
    for(boolean b=tmp.first();b;b=tmp.next()){
    	String[] s = new String[field.length];
      String x = "";
      for(int j=0;j<field.length;j++){
        x = x + tmp.get(field[j]) + ":";
        s[j] = tmp.get(field[j]);
      }
      v.addElement(s);
    }
    // The name is looked up after the rows are added, so the name is always the Vector's last
    // element, or "" if the employee is not found.
    String name = "";
    if(emp.equal(empNo))
      name = Prename.getFull(emp.get("preName")) + emp.get("firstName") +" "+emp.get("lastName");
    v.addElement(name);
    System.out.println("return v = " + v.size());
    return v;
  }
  /**
   * Runs the report from the command line with args[0] as the month and args[1] as the employee
   * number; any exception is printed and not thrown again.
   */
  public static void main(String args[]){
   try {
   	String[] s = {args[0],args[1]};
   	RteSumMedHistExpenseByMonth x = new RteSumMedHistExpenseByMonth();
   	x.result(s);
   }catch(Exception e){
     System.out.println("Error " + e.getMessage());
   }   
  }	//main
}	//classend
