/*
 * Builds the list of cases waiting on an invitation book. It reads every preunderwrite row and
 * looks up that application's jobs in the job table for the month key cut from inYYMM. For each
 * job that passes the processNo and returnDate tests, it reads the book-detail rows for the book
 * number taken from the job remark. When a book-detail row passes the message-type, sequence and
 * message-code checks, it loads the application and the requesting employee and adds a 12-element
 * String array to the Vector that result returns. getRecord turns the current row of each
 * XTempList into a Record for the bean converters.
 */
package rte.bl.underwrite.content;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.BookdetailYYYYBean;
import layout.bean.cunderwrite.BookdetailYYYYRecord;
import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.JobYYMMBean;
import layout.bean.cunderwrite.JobYYMMRecord;
import layout.bean.cunderwrite.PreunderwrtBean;
import layout.bean.cunderwrite.PreunderwrtRecord;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.ApplnYYMMDAO;
import rte.bl.dataaccess.cunderwrite.EmployeeDAO;
import rte.bl.underwrite.datarequest.internal.SelectBookdetailYYYYCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPreunderwrtCunderwrite;

import utility.cfile.XTempList;
import utility.prename.Prename;
import utility.support.DateInfo;

public class RteGetCaseInvite extends MrteUsr {
	
	public RteGetCaseInvite() { }
	
	/**
	 * Accepts every argument, since result never reads param.
	 */
	public boolean paramOK(Object param) {
		return true;
	}
	
	/**
	 * Returns a Vector of String[12], which is empty when the preunderwrite select finds no rows.
	 * Any exception from a select or DAO goes up to the caller, and the elements gathered so far
	 * are lost.
	 */
	public Object result(Object param) throws Exception {
		Vector v = new Vector();
		SelectPreunderwrtCunderwrite select = new SelectPreunderwrtCunderwrite() ;
		XTempList out = select.selectAll() ;
		if (out.recordSize() != 0) {
			SelectJobYYMMCunderwrite      jobSel = new SelectJobYYMMCunderwrite() ;
			SelectBookdetailYYYYCunderwrite bookSel = new SelectBookdetailYYYYCunderwrite() ;
			for (boolean flag = out.first() ; flag ; flag = out.next()) {
				// Each row is copied into a freshly created preunderwrite record before it becomes
				// a bean, so no bean keeps fields from the previous row.
				PreunderwrtBean preBean = PreunderwrtRecord.getPreunderwrtBean(getRecord(PreunderwrtRecord.getRecord(PreunderwrtBean.newInstance()) ,out));
				
				// substring(2) drops the first two characters of inYYMM; for an inYYMM of "256012"
				// the job month key is "6012". An inYYMM shorter than two characters throws here.
				XTempList   xtJob = jobSel.selectByApplicationNo(preBean.getInYYMM().substring(2) ,preBean.getApplicationNo()) ;
				if (xtJob != null) {
					if (xtJob.recordSize() != 0 ) {
						for (boolean x = xtJob.first() ; x ; x = xtJob.next()) {
					        JobYYMMBean rec = JobYYMMRecord.getJobYYMMBean(getRecord(JobYYMMRecord.getRecord(JobYYMMBean.newInstance()) ,xtJob)) ;
					        if (M.cmps(rec.getProcessNo() ,"10") == 0 && M.itis(rec.getReturnDate() ,'0')) {  //check wait invite book only
					        	System.out.println("appNo "+rec.getApplicationNo());
					        	// The book number is the first six characters of the job remark. A
					        	// remark shorter than six characters throws
					        	// StringIndexOutOfBoundsException, which ends the whole call.
					        	String                   bookNo = rec.getRemark().substring(0, 6) ; 
					            System.out.println("job " +preBean.getInYYMM().substring(2)+"  appNo="+preBean.getApplicationNo()+"  bookdetail "+rec.getSendDate().substring(0,4)+"  bookNo="+bookNo) ; 
					            // The first four characters of the job's send date choose which
					            // yearly book-detail table is searched.
					            XTempList                  xt = bookSel.selectByBookNo(rec.getSendDate().substring(0, 4) ,bookNo) ;
					            if (xt != null) {
					            	if (xt.recordSize() != 0) {
					            		for (boolean y = xt.first() ; y ; y = xt.next()) {
					            	        BookdetailYYYYBean recBook = BookdetailYYYYRecord.getBookdetailYYYYBean(getRecord(BookdetailYYYYRecord.getRecord(BookdetailYYYYBean.newInstance()) ,xt)) ;
					            	        System.out.println("bookNo = "+recBook.getBookNo()+"   msgType = "+recBook.getMessageType()+"   seq = "+recBook.getSequence()) ;
					            	        // A book-detail row qualifies only when the M.cmps
					            	        // tests of message type against "05" and sequence
					            	        // against "01" pass and the seventh character of the
					            	        // message code is 'Y'. charAt(6) throws if the code is
					            	        // shorter than seven characters.
					            	        if (M.cmps(recBook.getMessageType() ,"05") == 0 &&
					            	        	M.cmps(recBook.getSequence() ,"01") >= 0 &&
					            	        	recBook.getMessageCode().charAt(6) == 'Y') {
					            	        	// The application table is keyed by characters 2 to
					            	        	// 5 of inYYMM, the same four characters used for the
					            	        	// job lookup. Each qualifying book-detail row adds
					            	        	// its own element, so one application can appear
					            	        	// several times.
					            	        	DAOInterface applnDAO = new ApplnYYMMDAO(user ,preBean.getInYYMM().substring(2 ,6)) ;
												PrimaryKey   pricipalKey = new PrimaryKey() ;
												pricipalKey.addKey("applicationNo" ,preBean.getApplicationNo()) ;
												ApplnYYMMBean appln = (ApplnYYMMBean)applnDAO.equal(pricipalKey) ;
												// An application that is missing from that month
												// table adds nothing and raises no error.
												if (appln != null) {
													DAOInterface empDAO = new EmployeeDAO(user) ;
													PrimaryKey   empKey = new PrimaryKey() ;
													empKey.addKey("employeeNo" ,preBean.getEmployeeID()) ;
													EmployeeBean empBean = (EmployeeBean) empDAO.equal(empKey) ;
			
													// The requester name stays empty when the employee
													// ID has no employee record.
													String reqByName = "" ;
													if (empBean != null){
														reqByName = empBean.getPreName()+empBean.getFirstName()+" "+empBean.getLastName() ;
													}
													// Indexes 3, 6, 7, 8 and 9 hold fixed constants.
													// Index 10 carries the job's send date and index 11
													// the full, uncut inYYMM.
													v.addElement(new String[]{appln.getBranch()                                            //0
													                         ,appln.getApplicationNo()                                     //1
													                         ,Prename.getFull(appln.getPreName())+appln.getFirstName()+" "+appln.getLastName()  //2
													                         ,"00000000"                                                   //3
													                         ,reqByName                                                    //4
																			 ,appln.getReceiveDate()                                       //5
																			 ,"00"                                                         //6
																			 ,"00"                                                         //7
																			 ,"00000000"                                                   //8
																			 ,""                                                           //9
																			 ,rec.getSendDate()                                            //10
																			 ,preBean.getInYYMM()}) ;                                      //11
												}
					            	        }
					            		}
					            	}
					            }
						    }
					    }
					}
				}
			}
		}
		return v ;
	}
	
	/**
	 * Copies every default field of the list's current row into rec by name and returns that same
	 * rec. It never moves the cursor, so the caller's first/next loop controls which row is read.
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
     * Runs result with an empty string and prints each element's fields with their index between
     * start and end timestamps. Any exception is reduced to its message.
     */
    public static void main(String[] args) {
	    try {
		    System.out.println("====>>start date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6)) ;
			System.out.println("--------- Test RteGetCaseInvite ---------") ;
			RteGetCaseInvite    i = new RteGetCaseInvite() ;
			System.out.println("call result") ;
			Vector v =(Vector)i.result("") ;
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
