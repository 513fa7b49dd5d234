/*
 * Gathers, for one sendDate, the branch 804 pre-inform, pre-rush and pre-extra books whose
 * application plan maps to CIMB. A book is kept only if no matching job shows it received and its
 * application has no policy number yet. Each kept book yields a string of bookNo, sendDate,
 * tempPolicyNo, bookType, an optional linked inform book, and the email addresses. It runs through
 * main with argv[0] or as an Mrte task, where paramOK accepts only a String.
 */
package rte.bl.underwrite.book;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;

import utility.underwrite.BankAssure;
import utility.underwrite.BookID;
import utility.underwrite.ProcessID;
import utility.underwrite.UnderwrtMsg;

public class AutoSendMailBook extends Mrte{
    public static void main(String argv[]){
	try{ 
	    (new AutoSendMailBook()).autoSendMailBook(argv[0]);
	}catch(Exception e){ System.out.println("err - "+e.getMessage());
	}
    }
    
    public boolean paramOK(Object args){
	return args instanceof String;
    }
    
    public Object result(Object args) throws Exception{
	return autoSendMailBook((String)args);
    }
    
    public Vector autoSendMailBook(String sendDate){
	Mrecord		book,book2,application,appl,person,branch,struct,job,distributor;
	Vector		info,nomail;
	
	String		str,email,sin,dataBook;
	
	info = new Vector();
	try{
	    person = Masic.opens("scperson@salesco");
	    branch = Masic.opens("scbranch@salesco");
	    struct = Masic.opens("scstruct@salesco");	
	    distributor = Masic.opens("distributor@cunderwrite");
	    application = Masic.opens("nbapplication@cbranch");
	    // The first four characters of sendDate choose the ubook file. book2 is a second handle so
	    // that following rush links does not move the cursor of book.
	    book = Masic.opens("ubook"+sendDate.substring(0,4)+"@cunderwrite");
	    book2 = Masic.opens("ubook"+sendDate.substring(0,4)+"@cunderwrite");
	    book.start(5);
	    new UnderwrtMsg("utility.underwrite.BookText","utility.underwrite.BookID");
	    nomail = new Vector();
	    System.out.println("Starting ..............."+M.systime());
	    sin = "";
	    // Index 5 is read in sendDate order; the loop stops at the first row whose sendDate
	    // differs.
	    for(boolean eq = book.equal(sendDate);eq && book.get("sendDate").compareTo(sendDate) == 0;eq = book.next()){
		System.out.println("Here 1 "+book.get("bookNo")+" "+book.get("bookType")+" "+BookID.PRE_EXTRA+" "+BookID.PRE_INFORM+" "+BookID.PRE_RUSH);
		if(book.get("branch").compareTo("804") == 0 && (book.get("bookType").compareTo(BookID.PRE_INFORM) == 0 || book.get("bookType").compareTo(BookID.PRE_RUSH) == 0 || book.get("bookType").compareTo(BookID.PRE_EXTRA) == 0)){
		    System.out.println("Here 2");
		    // appln and job files are chosen by the book's yymm and are opened per book, so each
		    // path must close appl, including the continue paths.
		    appl = Masic.opens("appln"+book.get("yymm")+"@cunderwrite");
		    if(appl.equal(book.get("referenceNo"))){
		    	System.out.println("Here 3 ");
			str = BankAssure.bankCodeFromPlan(appl.get("planCode"));
			if(str != null && str.compareTo(BankAssure.CIMB) == 0){
			    boolean found = false;
			    job = Masic.opens("job"+book.get("yymm")+"@cunderwrite");
			    // Scans the job rows for this application. found becomes true when an inform,
			    // extra-premium inform or rush job's remark contains the bookNo and psReceiveDate
			    // is not all '0'; found books are skipped.
			    for(boolean eq3 = job.great(book.get("referenceNo"));eq3 && job.get("applicationNo").compareTo(book.get("referenceNo")) == 0;eq3 = job.next()){
				if((job.get("processNo").compareTo(ProcessID.INFORM) == 0 || job.get("processNo").compareTo(ProcessID.INFORM_EXTRA_PREMIUM) == 0 || job.get("processNo").compareTo(ProcessID.RUSH_PROCESS) == 0) && job.get("remark").trim().length() > 0){ 
				    int inx = job.get("remark").indexOf(book.get("bookNo"));
				    System.out.println("inx - "+inx);
				    if(inx >= 0 && !M.itis(job.get("psReceiveDate"),'0')){
					found = true;
					break;
				    }
				}
			    }
			    job.close();
			    if(!found){
				System.out.println("Here 4 "+application.equal(appl.get("tempPolicyNo"))+" "+distributor.equal(application.get("salesID"))+" "+str+" "+found);
				email = "";
				sin = "";
			    	// The application must exist with policyNo all '0'.
			    	if(application.equal(appl.get("tempPolicyNo")) && M.itis(application.get("policyNo"),'0')){
				    Record bData = null;
				    // The branch key is "C" plus characters 4 to 9 of parentStrID, and the person
				    // key is "C" plus the branch salesID.
				    if(distributor.equal(application.get("salesID")) && branch.equal("C"+distributor.get("parentStrID").substring(4,9))){
					if(person.equal("C"+branch.get("salesID"))){
					    dataBook = distributor.get("parentStrID").substring(4,9);
					    email = person.get("email");
					    System.out.println("Book - "+book.get("bookNo")+" "+person.get("email"));
					    // A blank email records the book in nomail and skips it.
					    if(person.get("email").trim().length() == 0){
						nomail.add("No email - "+book.get("bookNo")+" "+person.get("firstName")+" "+person.get("lastName"));
						appl.close();
						continue;
					    }
					    sin = book.get("bookNo")+":"+book.get("sendDate")+":"+application.get("tempPolicyNo")+":"+book.get("bookType");
					    // For a rush book, up to two rushBook links are followed, and the first
					    // pre-inform book reached adds its number and sendDate.
					    if(book.get("bookType").compareTo(BookID.PRE_RUSH) == 0){
						if(book2.equal(book.get("rushBook"))){
						    if(book2.get("bookType").compareTo(BookID.PRE_INFORM) == 0)
							sin += ":"+book2.get("bookNo")+":"+book2.get("sendDate");
						    else if(book2.equal(book2.get("rushBook"))){
							if(book2.get("bookType").compareTo(BookID.PRE_INFORM) == 0)
							    sin += ":"+book2.get("bookNo")+":"+book2.get("sendDate");
						    }
						}
					    }
					}
				    }
				    // The supervisor found through struct parentID adds a second email, separated
				    // by ':'.
				    if(struct.equal("C"+branch.get("salesID")) && person.equal("C"+struct.get("parentID")) && person.get("email").trim().length() != 0){
					email += ":"+person.get("email");
				    }
				}
				// A book whose person lookup failed leaves sin empty and is not added, even if a
				// supervisor email was found.
				if(sin.length() > 0)
				    info.add(sin+":"+email);
			    }else{
				appl.close();
				continue;
			    }
			}else{
			    appl.close();
			    continue;
			}
		    }
		    appl.close();
		}
	    }
	}catch(Exception e){ System.out.println("Error - "+e.getMessage());
	    // Any failure ends the JVM with status 2, also when called through result().
	    System.exit(2);
	}
	System.out.println("CIMB book - "+info.size());
	for(int i = 0;i < info.size();i ++)
	    System.out.println("Book - "+(String)info.get(i));
	return info;
    }
}
