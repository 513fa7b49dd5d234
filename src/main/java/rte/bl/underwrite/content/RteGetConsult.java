/*
 * Gathers consultation cases into a Vector of String[11]. result reads both the consult and
 * consultphysician queries, choosing the toConsultDate or fromConsultant variant by its String
 * parameter. It filters the rows on that column and on their dates, and adds an element for each
 * row whose processNo passes the "04" match and whose reference is a nine-character "PHO" number,
 * using branch, insured-name and underwriter lookups. It then calls getFromAppln, which scans two
 * application month tables for "PHO" applications that have no underwriter or an open "17" job.
 * The fields are shared state: getInsuredName reads out's current row and the applnDAO left by
 * getBranch, and getUnderwriter returns its employee through empBean, so the call order inside
 * result matters.
 */
package rte.bl.underwrite.content;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.cunderwrite.AppnoBean;
import layout.bean.cunderwrite.ConsultBean;
import layout.bean.cunderwrite.ConsultRecord;
import layout.bean.cunderwrite.ConsultphysicianBean;
import layout.bean.cunderwrite.ConsultphysicianRecord;
import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.JobYYMMBean;
import layout.bean.cunderwrite.JobYYMMRecord;
import layout.bean.cunderwrite.PreunderwrtBean;
import layout.bean.cunderwrite.TransfercaseBean;
import layout.bean.cunderwrite.TransfercaseRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;

import rte.MrteUsr;
import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.ApplnYYMMDAO;
import rte.bl.dataaccess.cunderwrite.AppnoDAO;
import rte.bl.dataaccess.cunderwrite.EmployeeDAO;
import rte.bl.dataaccess.cunderwrite.PreunderwrtDAO;
import rte.bl.underwrite.datarequest.internal.SelectApplnYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectConsultCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectConsultphysicianCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectTransfercaseCunderwrite;

import utility.cfile.XTempList;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.Client;

public class RteGetConsult extends MrteUsr {
	/**
	 * Cursor of the query being walked. getInsuredName reads referenceNo from its current row, so
	 * it only gives the right name while result is positioned on that row.
	 */
	XTempList                         out ;
	/**
	 * empDAO, preDAO and appDAO are created at the start of each result call. applnDAO is replaced
	 * by getBranch for every month it tries and is then reused by getInsuredName.
	 */
	DAOInterface                      empDAO ,preDAO ,appDAO ,applnDAO ;
	/**
	 * Holds the employee found by getUnderwriter or by the underwriter lookup in getFromAppln;
	 * result reads it right after getUnderwriter returns true.
	 */
	EmployeeBean                      empBean = null ;
	/**
	 * Result rows: created anew on each result call, filled by the consult pass and then by
	 * getFromAppln.
	 */
	Vector                            v ;
	
	public RteGetConsult() { }
	
	/**
	 * Only a String passes, because result casts param to String and compares it with
	 * "toConsultDate"; any other string selects the fromConsultant queries.
	 */
	public boolean paramOK(Object param) {
		if (param instanceof String) 
			return true ;
		return false ;
	}
	
	public Object result(Object param) throws Exception {
		empDAO = new EmployeeDAO(user) ;
		preDAO = new PreunderwrtDAO(user) ;
		appDAO = new AppnoDAO(user) ;
		v = new Vector() ;
		
		String      strConsult = (String)param ;
				
		System.out.println("strConsult  "+strConsult) ;
		// Each name picks both the select object and the record layout used in one pass of the
		// loop.
		String[]     filename = new String[]{"consult" ,"consultphysician"} ;
		System.out.println("filename len "+filename.length) ;
		SelectConsultCunderwrite          consultSel = new SelectConsultCunderwrite() ;
		SelectConsultphysicianCunderwrite phySel = new SelectConsultphysicianCunderwrite() ;

		for  (int i = 0 ; i < filename.length ; i++) {
			out = null ;
			if (filename[i].equals("consult")) {
				// The parameter also names the column that the row filter below reads through
				// out.get(strConsult).
				out = (strConsult.equals("toConsultDate"))?consultSel.selectAllByToConsultDate():consultSel.selectAllByFromConsultant() ;
			} else if (filename[i].equals("consultphysician")) {
				out = (strConsult.equals("toConsultDate"))?phySel.selectAllByToConsultDate():phySel.selectAllByFromConsultant() ;
			}
			// to is true only for the exact string "toConsultDate".
			boolean to = (strConsult.equals("toConsultDate"))? true :false ;
			System.out.println("out "+(out == null)) ;
			// A null query result prints size 0 here and is skipped by the null check below.
			System.out.println(", size "+((out == null)? 0 : out.recordSize())) ;
			if (out != null) {
				if (out.recordSize() != 0) {
					for (boolean flag = out.first() ; flag ; flag = out.next()) {
						// With "fromConsultant" this test reads the fromConsultant column, and
						// with "toConsultDate" it reads toConsultDate; only rows that pass the
						// M.itis test with '0' or ' ' go on.
						if (M.itis(out.get(strConsult) ,'0') || M.itis(out.get(strConsult) ,' ')) {
							Record r = (filename[i].equals("consult"))? getRecord(ConsultRecord.getRecord(ConsultBean.newInstance()) ,out):
								                                        getRecord(ConsultphysicianRecord.getRecord(ConsultphysicianBean.newInstance()) ,out) ;

							//-- skip records that don't fit the requested listing
							if ((!to && (M.itis(out.get("toConsultDate") ,'0') || M.itis(out.get("toConsultDate") ,' '))) || 
								(to && out.get("referenceNo").trim().length() == 8 && (M.itis(out.get("returnDate") ,'0') || M.itis(out.get("returnDate") ,' '))))
								continue ;
							// Slot order matches the rows built in getFromAppln: branch,
							// application number, insured name, consult date, requester, receive
							// date, job no, sequence no, to consult date, remark, from consultant.
							String[] str = new String[11] ;  //** select field count = 11
							// Rows that fail the processNo match or the nine-character "PHO"
							// reference test are dropped and produce nothing.
							if (M.match(2 ,out.get("processNo") ,0 ,"04" ,0) &&
								out.get("referenceNo").length() == 9 &&
								M.cmps(out.get("referenceNo").substring(0 ,3) ,"PHO") == 0) {  //-- chk for policy type
								
								str[0] = getBranch(out.get("referenceNo")) ;  //-- branch
								str[1] = out.get("referenceNo") ;
								System.out.println("referenceNo first") ;
								// If either half of the returned name is null, because the lookups
								// found nothing or threw, the insured name is built from the row's
								// own name columns instead.
								String[] insuredName = getInsuredName(out.get("referenceNo")) ;
								if (insuredName[0] == null || insuredName[1] == null)
									str[2] = Prename.getFull(out.get("preName")) + out.get("firstName") + " " + out.get("lastName") ; //-- insd name
								else
									str[2] = insuredName[0]+" "+insuredName[1] ;
									
								str[3] = out.get("consultDate") ;            //-- consult date
								// The requester slot becomes "" only when no preunderwrite row
								// exists. When a row exists but getUnderwriter returns false or
								// empBean is null, the slot keeps its default null.
								PrimaryKey   preKey = new PrimaryKey() ;
							    preKey.addKey("applicationNo" ,out.get("referenceNo")) ;
							    PreunderwrtBean preBean = (PreunderwrtBean) preDAO.equal(preKey) ;
							    if (preBean != null) {
							    	if (getUnderwriter(preBean.getEmployeeID() ,out.get("referenceNo"))) {
							    		System.out.println("employeeID = "+preBean.getEmployeeID()) ;
										if (empBean != null) {
										    str[4] = Prename.getFull(empBean.getPreName())+empBean.getFirstName()+" "+empBean.getLastName() ;	
										}
									}
							    } else 
							    	str[4] = "" ;
							    
								str[5] = out.get("receiveDate") ;            //-- receive date
								str[6] = out.get("jobNo") ;                  //-- job no
								str[7] = out.get("seqNo") ;                  //-- sequence no
								// A to-consult date that passes the '0' or ' ' test is replaced by
								// today's date from DateInfo.sysDate().
								str[8] = (M.itis(out.get("toConsultDate") ,'0') || M.itis(out.get("toConsultDate") ,' '))? DateInfo.sysDate() : out.get("toConsultDate") ;         //-- to consult date
								str[9] = out.get("remark").trim() ;          //-- remark
								// A from-consultant value that passes the ' ' test becomes
								// "00000000", the same constant that getFromAppln writes in this
								// slot.
								if (M.itis(out.get("fromConsultant") ,' ')) {
									str[10] = "00000000" ;
								} else str[10] = out.get("fromConsultant") ; //--from consultant
									
							    v.addElement(str) ;
							}
						}
					}
				} 
			}
		}
			
		// Runs after both consult sources, so application-table cases follow the consult cases in
		// v. The duplicate check in getFromAppln therefore also sees every consult row already
		// added.
		getFromAppln() ;
		return v ;
	}
	
	/**
	 * Looks up employeID into empBean and returns true when an employee is found. If that
	 * employee's reserve field starts with 'R', it walks the transfer-case rows of appNo and keeps
	 * the receive ID of the row whose transfer date wins the M.cmps comparison against the running
	 * value, which starts at "00000000". It then replaces empBean with that receiver. If there are
	 * no transfer rows it returns false, while empBean still holds the first employee. An empty
	 * reserve string throws at charAt(0).
	 */
	boolean getUnderwriter(String employeID ,String appNo) throws Exception{
    	boolean flag = false ;

		PrimaryKey   empKey = new PrimaryKey() ;
		empKey.addKey("employeeNo" ,employeID) ;
		empBean = (EmployeeBean)empDAO.equal(empKey) ;

	    if (empBean != null) {
	    	flag = true ;
			if (empBean.getReserve().charAt(0) == 'R') {
				//-- get last employee receive
				String   cltReceiveId = "0000000" ;
				String   cltTransferDate = "00000000" ;
				SelectTransfercaseCunderwrite transferSel = new SelectTransfercaseCunderwrite() ; 
			   XTempList xt = transferSel.selectByApplicationNo(appNo) ;	    
	
	    	    if (xt != null && xt.recordSize() != 0) {
	    		    boolean x1 = xt.first() ;
			        while (x1) {
    			        TransfercaseBean    rec = TransfercaseRecord.getTransfercaseBean(getRecord(TransfercaseRecord.getRecord(TransfercaseBean.newInstance()) ,xt)) ;
    			        if (M.cmps(cltTransferDate ,rec.getTransferDate()) < 0) {
    			        	cltTransferDate = rec.getTransferDate() ;
    			        	cltReceiveId = rec.getReceiveID() ;
						}
				        x1 = xt.next() ;
			        }
    	            PrimaryKey   empKey1 = new PrimaryKey() ;
	                empKey1.addKey("employeeNo" ,cltReceiveId) ;
	                empBean = (EmployeeBean)empDAO.equal(empKey1) ;
	                // From here the flag reflects only the receiver lookup, not the original
	                // employee.
	                flag = (empBean != null)? true :false ;
	        	}	
	        	else {
	        		flag = false ;
	        	}
	        }
	    }
    	return flag ;
	}
	
	/**
	 * Returns {prefix plus first name, last name}, with null entries when nothing is found. The
	 * preunderwrite lookup is keyed by out's current referenceNo rather than appNo; the two are
	 * equal when called from result. It first tries the application.GetAppHeader call with the
	 * four-character month and appNo. On a non-zero status it falls back to applnDAO, which holds
	 * whichever month table getBranch opened last. Any exception is swallowed, and the array is
	 * returned as filled so far.
	 */
	public String[] getInsuredName(String appNo) throws Exception {
		String[]     name = new String[2] ;
	    try {    
	        PrimaryKey   preKey = new PrimaryKey() ;
	        preKey.addKey("applicationNo" ,out.get("referenceNo")) ;
		    preKey.setKeyNumber(1) ;
		    PreunderwrtBean preBean = (PreunderwrtBean) preDAO.equal(preKey) ;
		    if (preBean != null) {
		    	System.out.println("inYYMM "+preBean.getInYYMM().substring(2 ,6)) ;
		    		Result r = Client.getBL("application.GetAppHeader" ,new String[]{preBean.getInYYMM().substring(2 ,6) ,appNo}) ;
		    	System.out.println("result++"+r.status()) ;
		    	System.out.println("result "+r.value()) ;
		        if (r.status() == 0) {
		        	String[] p = (String[])r.value();
		        	// Header fields 0 and 1 are joined before Prename.getFull, and field 2 is the
		        	// last name. A shorter array throws here, and the catch absorbs it.
		        	name[0] = Prename.getFull(p[0]+p[1]) ;
		        	name[1] = p[2] ;
		        } else {
		        //try get name from appln
		        	System.out.println("inYYMM "+preBean.getInYYMM().substring(2 ,6)) ;
		            PrimaryKey   applnKey = new PrimaryKey() ;
		            applnKey.addKey("applicationNo" ,appNo) ;
		            ApplnYYMMBean applnBean = (ApplnYYMMBean) applnDAO.equal(applnKey) ;
		            if (applnBean != null) {
		        	    name[0] = Prename.getFull(applnBean.getPreName())+applnBean.getFirstName().trim() ;
		                name[1] = applnBean.getLastName().trim() ;
		                
		            }		        	
		        }
		    	System.out.println("endNewTran") ;
		    }
	    } catch (Exception e) {}
	    return name ;
	}
	
	/**
	 * Starts from the month in the appno control row for region "001" and type "H" and steps back
	 * with DateInfo.previousYYMM, trying at most 12 month tables. It stops at the first table that
	 * holds appNO and returns that branch. It returns "" when the control row is missing or none
	 * of the 12 months has the application. applnDAO is left on the last month tried.
	 */
	String getBranch(String appNO) throws Exception {
		System.out.println("applicationNo = "+appNO) ;
        String branch = "" ;
        //--appno
		PrimaryKey   appKey = new PrimaryKey() ;
	    appKey.addKey("regionCode" ,"001") ;
	    appKey.addKey("policyType" ,"H") ;
	    AppnoBean appBean = (AppnoBean)appDAO.equal(appKey) ;
	    if (appBean != null) {
            String yymm = appBean.getYymm() ;
		    for (int i = 0 ; i < 12 ; i++) {
		    	System.out.println("yymm = "+yymm) ;
			    applnDAO = new ApplnYYMMDAO(user ,yymm) ;
			    PrimaryKey   applnKey = new PrimaryKey() ;
		        applnKey.addKey("applicationNo" ,appNO) ;
				ApplnYYMMBean applnBean = (ApplnYYMMBean) applnDAO.equal(applnKey) ;
	    	    if (applnBean != null) {
	    		    branch = applnBean.getBranch() ;
	    		    System.out.println("appNO = "+appNO+"  branch  = "+branch) ;
	    		    break ;
	    	    }
	    	    yymm = DateInfo.previousYYMM(yymm) ;
		    }
	    } 
	    return branch ;
	}
	
	/**
	 * Starts from the same appno control month and scans that table and, through previousYYMM, one
	 * more. Each application row whose underwriter passes the '0' test or is blank is added with
	 * constant consult columns. Separately, the application's jobs are checked for a "17" process
	 * whose psReceiveDate passes the '0' test; the first such job adds an element with the job's
	 * send date and the underwriter's name. This only happens if column 1 of v does not already
	 * hold the application number, so an application added by the first step is never added again
	 * here.
	 */
	void getFromAppln() throws Exception{
		System.out.println("----- get case from @appln -----") ;

    	//-- get from appln
		PrimaryKey   appKey = new PrimaryKey() ;
	    appKey.addKey("regionCode" ,"001") ;
	    appKey.addKey("policyType" ,"H") ;
	    AppnoBean appBean = (AppnoBean)appDAO.equal(appKey) ;
	    	    
	    if (appBean != null) {
            String yymm = appBean.getYymm() ;
            System.out.println("yymm = "+yymm) ;
            SelectApplnYYMMCunderwrite      applnSel = new SelectApplnYYMMCunderwrite() ;
		    SelectJobYYMMCunderwrite        jobSel = new SelectJobYYMMCunderwrite() ;
		    for (int y = 0 ; y < 2 ; y++) {

			    XTempList                  xt = applnSel.selectAllApplicationNoPHO(yymm) ;
	    
	            if (xt != null) {
		            if (xt.recordSize() != 0) {
    		            for (boolean flag = xt.first() ; flag ; flag = xt.next()) {
    			            ApplnYYMMBean rec = ApplnYYMMRecord.getApplnYYMMBean(getRecord(ApplnYYMMRecord.getRecord(ApplnYYMMBean.newInstance()) ,xt)) ;
    			            if (M.itis(rec.getUnderwriter() ,'0') || (rec.getUnderwriter().trim().length() == 0)) {
    				            System.out.println("appNo = "+rec.getApplicationNo()) ;
    				            v.addElement(new String[]{getBranch(rec.getApplicationNo())                   //-- branch
    				                                     ,rec.getApplicationNo()                              //-- application no
    				                                     ,Prename.getFull(rec.getPreName())+rec.getFirstName()+" "+rec.getLastName()                        //--insd name
    				                                     ,"000000"                                                   //-- consult date
    				                                     ,""                                                          //-- requester name
    		    								         ,rec.getReceiveDate()                                        //-- receive date
    		    								         ,"00"                                                        //-- job no
    	                                                 ,"00"                                                        //-- sequence no 
    		    								         ,"00000000"                                                  //-- to consult date
    		    								         ,"" 	                                                      //-- remark
    		    								         ,"00000000"}) ;	                                      //-- from consultant
    			            }
					        //-- get jobs of the application
							XTempList                  xj = jobSel.selectByApplicationNo(yymm ,rec.getApplicationNo()) ;
					        if (xj != null) {
					            if (xj.recordSize() != 0) {
						            for (boolean j1 = xj.first() ; j1 ; j1 = xj.next()) {
					                    JobYYMMBean recJob = JobYYMMRecord.getJobYYMMBean(getRecord(JobYYMMRecord.getRecord(JobYYMMBean.newInstance()) ,xj)) ;
    							        if  (M.cmps(recJob.getProcessNo() ,"17") == 0 && M.itis(recJob.getPsReceiveDate() ,'0')) {
					    		                    //--check for duplicate                             
						          	            boolean found = false ;    
						          		        // Linear search of column 1 over every element
						          		        // gathered so far, including those from result's
						          		        // consult pass.
						          		        for (int nn = 0 ; nn < v.size() ; nn++) {
						          			        if (M.cmps(((String[])v.elementAt(nn))[1] ,rec.getApplicationNo()) == 0) {
						          				        found = true ;
						          				        break ;
						                            }
						                        }
						          		        if (!found){
							                        String employeeName = "" ;
							                        PrimaryKey   keyEmp = new PrimaryKey() ;
										            keyEmp.addKey("employeeNo" ,rec.getUnderwriter()) ;
										            // Overwrites the shared empBean with this
										            // application's underwriter; a missing employee
										            // leaves the requester name empty.
										            empBean  = (EmployeeBean)empDAO.equal(keyEmp) ;
										            if (empBean != null) {
												        employeeName = Prename.getFull(empBean.getPreName())+empBean.getFirstName()+" "+empBean.getLastName() ;
										            }    

						    		                System.out.println("appNo = "+rec.getApplicationNo()) ;	            	
						    		                v.addElement(new String[]{getBranch(rec.getApplicationNo())          //-- branch
						    		                                         ,rec.getApplicationNo()                     //-- application no
						    			                                     ,Prename.getFull(rec.getPreName())+rec.getFirstName()+" "+rec.getLastName()               //--insd name
						    			                                     ,recJob.getSendDate()                       //-- consult date
						    			                                     ,employeeName                               //-- requester name
						    			                                     ,rec.getReceiveDate()                       //-- receive date
						    			                                     ,"00"                                       //-- job no
						    			                                     ,"00"                                       //-- sequence no  
						    			                                     ,"00000000"                                 //--to consult date
						    			                                     ,""                                         //-- remark
						    		                                         ,"00000000"}) ;                             //-- from consultant
						    		                // Only the first qualifying job of an application
						    		                // adds an element.
						    		                break ;
						          		        }
					                        }
						            }
							    }
	                        }
                        }   
		            }
			        // This step sits inside the null check, so when a month select returns null
			        // the second pass queries the same month again.
			        yymm = DateInfo.previousYYMM(yymm) ;    							
	            }
		    }
	    }
	}
	
    /**
     * Copies every default field of the list's current row into rec by name and returns rec,
     * leaving the cursor where it was.
     */
    Record getRecord(Record rec ,XTempList xt) {
	    ArrayList fields = xt.getDefaultFields() ;
	    Iterator  iter = fields.iterator() ;
	    while (iter.hasNext()) {
	        String key = (String) iter.next() ;
		    rec.set(key ,xt.get(key)) ;
		    System.out.println("-- key : "+key+" -->> value : "+xt.get(key)) ;
	    }
	    return rec ;
    }
	
    /**
     * Runs the toConsultDate listing and prints each element with its index; any exception is
     * reduced to its message.
     */
    public static void main(String[] args) {
	    try {
		    System.out.println("====>>start date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6)) ;
			
			System.out.println("--------- Test RteGetConsult ---------") ;
			RteGetConsult    i = new RteGetConsult() ;
			
			Vector v =(Vector)i.result("toConsultDate") ;
		    System.out.println("****v "+v.size()) ;
		    for (int q = 0 ; q < v.size() ; q++) {
		    	String[] x =(String[])v.get(q) ;
			    for (int z = 0 ; z < x.length ; z++) {
			      	System.out.println("j "+z+" = "+x[z]) ;
		        }
		    }
		    System.out.println("====>>end date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6)) ;
	    } catch (Exception ee) { System.out.println("e = "+ee.getMessage()) ; }
    }
}
