/*
 * Produces a yearly workload summary per investigator and writes it to a named report file:
 * salary, control sum, leave days, number of cases handled and days spent visiting. makeReport
 * calls startSearch, which builds the temp file and calls addToTemp either once for every employee
 * or five times for a single employee. addToTemp walks the employee file and, for each qualifying
 * investigator, sums that year's leave records. It then follows work orders to status-N
 * investigations and their visit records. The files opened in the constructor are shared cursors,
 * reused across all of these calls.
 */
package rte.bl.underwrite.investigation;

import manit.M;
import manit.Masic;
import manit.MasicOutputStream;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class SearchEmployeeMISByFile implements UnwRpt{
	TempMasicFile temp;
	Mrecord inv , employee, visit, workemp , leave ;
	public SearchEmployeeMISByFile() throws Exception{
		System.out.println("step --> begining ");
		inv = CFile.opens("investigation@unwinvestigation");
		System.out.println("step --> 1");
		employee = CFile.opens("invemployee@unwtable");
		System.out.println("step --> 2");
		visit = CFile.opens("investigatorvisit@unwinvestigation");
		System.out.println("step --> 3");
		workemp = CFile.opens("invworkemployee@unwtable");
		
		System.out.println("Opens File finish !!");
	}
	
	/**
	 * args[2] is the starting year and args[3] the employee number. Any exception, including the
	 * visit date check, becomes the file's content with status 3; success writes the temp file and
	 * status 1.
	 */
	public void makeReport(String[] args)throws Exception{
		String reportKey = args[0];
		String fileName = args[1]; 
		
		System.out.println("before into startSearch process");
        try{
        	startSearch(args[2],args[3]);	
        	System.out.println("End startSearch process! ");
        	System.out.println("write record --> complete");
        
        }catch(Exception e){
        	System.out.println("********4DDDDDDDDDDDDD*********************");
        	MasicOutputStream out = new MasicOutputStream(fileName);
        	out.write(e.getMessage().getBytes());
        	out.close();
        	System.out.println("*****************************");
        	RteRpt.insertReportStatus(reportKey,fileName,3);
        	System.out.println("*****************************");
        	return;
        }
		RteRpt.recToTemp(temp,fileName);
		RteRpt.insertReportStatus(reportKey,fileName,1);
		
		System.out.println ("write status report --> complete"); 
    }
	
	public void startSearch(String year , String employeeNo)throws Exception{

		System.out.println("year = " + year);
		System.out.println("employeeNo =" + employeeNo);
		
		String[] tmpField = {"year","employeeID","name", "position",  "salary","sum", "sick" , "busy" ,"rest", "late", "absent" ,"job","time"};
		int[] tmpSize ={4,7,80,3,6,9,2,2,2,2,2,4,3};	

		temp = new TempMasicFile("rptcunw",tmpField, tmpSize);
		temp.keyField(true, true,new String[]{"year","employeeID"});
		temp.buildTemp();
		
		System.out.println(" buildTemp success !!");
		// "0000000" means all employees for the given year only. Any other number makes five
		// calls, and each call after the first uses M.dec of the previous year.
		if("0000000".compareTo(employeeNo)==0) addToTemp(year, employeeNo);
		else{
			for(int i=0;i<5;i++){
				System.out.println("year Before = " + year);
				addToTemp(year,employeeNo); 
				year = M.dec(year); 
				System.out.println("year After = " + year);
				System.out.println("////////////// Loop At i =  "+i);
			}
		}
		System.out.println("temp.size = " +temp.fileSize()); 
	}
	public void addToTemp(String year,String employeeNo)throws Exception{
		int n=0;
		System.out.println("year = " + year);
		System.out.println("employeeNo =" + employeeNo);
		inv.start(1);// N orderNo
		workemp.start(1); // employeeNo orderNo
		boolean bEmp = true;
		 
		boolean hasLeave = false;
		System.out.println("can start file 1"); 
		// The year's leave file is used only when its status check returns more than 1; otherwise
		// the leave counts stay zero.
		if (Masic.fileStatus("invleave"+year+"@cunderwrite")>1){
			hasLeave = true;
			leave = CFile.opens("invleave"+year+"@unwgeneral");
			System.out.println("invleave"+year+"@unwgeneral 2 ");
		}
		// For one employee the scan starts at that number and breaks at the first different
		// number; for "0000000" it runs to the end of the file.
		bEmp = employee.equalGreat(employeeNo);
	
		while(bEmp){
			System.out.println("/////  -------------------------------------------------------------------- //// ");
			System.out.println("inlop employee step 1 ");
			if (employeeNo.compareTo("0000000")!=0 && employeeNo.compareTo(employee.get("employeeNo"))!=0 )break;
			System.out.println("inlop employee step 2");
				
			// Two fixed employee numbers are skipped. Only positions starting with P or O produce
			// a row, except the exact position "PE".
			if("9009999".compareTo(employee.get("employeeNo"))!=0 && "9009998".compareTo(employee.get("employeeNo"))!=0){
				System.out.println("inlop employee step 3");
				
				if(employee.get("position").charAt(0) == 'P'||employee.get("position").charAt(0) == 'O'){
					System.out.println("inlop employee step 4");
					if("PE".compareTo(employee.get("position"))!=0){
							System.out.println("inlop employee step 5");
							temp.set("year",year);
							temp.set("employeeID",employee.get("employeeNo"));
							temp.set("name",employee.get("preName")+employee.get("firstName")+"  "+employee.get("lastName"));
							temp.set("position",employee.get("position"));
							temp.set("salary",employee.get("salary"));
							temp.set("sum",employee.get("sumInControl"));
							int absent = 0 , late = 0 , rest = 0 , sick = 0 , busy = 0;
							if(hasLeave){
								 boolean bLeave = leave.great(employee.get("employeeNo"));
								 while(bLeave && employee.get("employeeNo").compareTo(leave.get("employeeNo"))==0){
									 // Days are the first two characters of ddhhmm, summed by
									 // leave type: B into busy, S into sick and R into rest; other
									 // types are ignored. Late and absent are never incremented,
									 // so they are always written as zero.
									 if (leave.get("leaveType").charAt(0)=='B')
										 busy += M.ctoi(leave.get("ddhhmm").substring(0,2));
									 else if(leave.get("leaveType").charAt(0)=='S')
										 sick += M.ctoi(leave.get("ddhhmm").substring(0,2));
									 else if(leave.get("leaveType").charAt(0)=='R')
										 rest += M.ctoi(leave.get("ddhhmm").substring(0,2));

									 bLeave = leave.next();
								 }
							}
						
							temp.set("busy",M.setlen(M.itoc(busy),2));
							temp.set("sick",M.setlen(M.itoc(sick),2));
							temp.set("rest",M.setlen(M.itoc(rest),2));
							temp.set("late", M.setlen(M.itoc(late),2));
							temp.set("absent" ,M.setlen(M.itoc(absent),2));
	
							int nday = 0 , job=0;
							boolean bWorkEmp = workemp.equal(temp.get("employeeID"));
							while (bWorkEmp && temp.get("employeeID").compareTo(workemp.get("employeeNo")) == 0){
								
								// Only orders whose startDate begins with the report year count
								// toward job and time.
								if(year.compareTo(workemp.get("startDate").substring(0, 4))==0){
										
									// The sentinels keep start greater than end until a visit is
									// seen, so the earliest and latest visit dates are tracked
									// across every investigation of the order.
									String start ="99999999" ,end ="00000000" ,dateStart = " " ,dateEnd = " ";															
									boolean b = inv.equal("N"+workemp.get("orderNo"));
									while( b && ("N"+workemp.get("orderNo")).compareTo(inv.get("status")+inv.get("orderNo"))==0){
										System.out.println("===========================================================");
										System.out.println("workemp.get employeeID = " + workemp.get("employeeNo"));
										System.out.println("inv key = N" + workemp.get("orderNo"));
										// job counts investigations, not visits, so an order with
										// two status-N investigations adds 2.
										job++;
										  
										// eight-character reference numbers are padded with a space in the visit key
										String refN = inv.get("referenceNo");
										String tmp = "";
										 if(refN.length()==8)tmp = " ";
										String Vkey = inv.get("caseType") + refN +tmp+ inv.get("requestDate");
										 System.out.println("--- ref  investigatorvisit  = " + inv.get("caseType") + refN +tmp+ inv.get("requestDate"));
										 boolean bVis = visit.great(Vkey); 
										while(bVis && Vkey.compareTo(visit.get("caseType")+visit.get("referenceNo")+tmp+visit.get("requestDate"))==0 ){
													if(start.compareTo(visit.get("visitDate"))>0)start = visit.get("visitDate");
													if(end.compareTo(visit.get("visitDate"))<0)end = visit.get("visitDate");
													
													System.out.println("start == " + start+"         end == " + end );
													// An order's visits must stay within one calendar
													// year. If the earliest visit falls in one year and
													// the latest in a later year, checkDate returns
													// false and the exception aborts the whole report.
													if(!checkDate(start,end))throw new Exception(M.stou("Data storage in file : investigatorvisit@unwinvestigation it's worg !!\norderNo "+workemp.get("orderNo")+"by = "+workemp.get("employeeNo")+"\n" +"in record :"+ Vkey));
													bVis = visit.next();
										}
										System.out.println("===========================================================");
										b = inv.next();
									}
									System.out.println("nday = " +nday );
									System.out.println("DateInfo.calDay = "+DateInfo.calDay(start,end,new byte[3],new byte[3]));
									System.out.println(" ----------------  before nday sum ----------------------------- ");
									// Days are counted inclusively, so a single visit date adds
									// one day; an order with no visits adds nothing.
									if(start.compareTo(end)<=0)
										nday = nday + DateInfo.calDay(start,end,new byte[3],new byte[3])+1;
									System.out.println("nday == " +nday );
								}
								bWorkEmp = workemp.next();
							}
							temp.set("job",M.setlen(M.itoc(job),4));
							temp.set("time",M.setlen(M.itoc(nday),3));
							temp.insert();
							
							System.out.println(" ============================================================= AT "+n++);
						
						}
					}
				}
			bEmp = employee.next();
		}
	}
	/**
	 * Only the four-character years are compared: the result is false when end's year sorts after
	 * start's, and true otherwise, including when end precedes start.
	 */
	boolean checkDate(String start,String end){
		start = start.substring(0,4);
		if(end.substring(0,4).compareTo(start)>0)return false;
		return true;
	}
	

}
