/*
 * Applies a batch of received-document entries. execute checks that the first parameter is a
 * Vector and hands it to saveFile. For each String[] entry, saveFile finds the matching document,
 * stamps its receive date and status, then updates the job record the document's reference number
 * points at. Nine-character references route to a job-month file whose month comes from the
 * document, the pre-underwriting record or the reference itself; eight-character references route
 * to the unwjob process file. getRecord turns the current row of a selected list into a record,
 * and checkStatusReceive separately checks refuse and refuse-store rows through the two selector
 * fields.
 */
package rte.bl.underwrite.content;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import layout.bean.cumis.RefusestoreBean;
import layout.bean.cumis.RefusestoreRecord;
import layout.bean.cunderwrite.DocumentBean;
import layout.bean.cunderwrite.DocumentRecord;
import layout.bean.cunderwrite.JobYYMMBean;
import layout.bean.cunderwrite.JobYYMMRecord;
import layout.bean.cunderwrite.PreunderwrtBean;
import layout.bean.cunderwrite.PreunderwrtRecord;
import layout.bean.cunderwrite.RefuseBean;
import layout.bean.cunderwrite.RefuseRecord;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.cunderwrite.UnwjobprocessRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDocumentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectRefuseCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectRefusestoreCumis;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;

import utility.cfile.XTempList;
import utility.screen.GFX;
import utility.underwrite.ClientApp;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;

/**
 * Applies received-book entries to documents and their related job records.
 */
public class RteUpdateReceiveBook implements TaskUsr
{

	/**
	 * Replaced by the caller's user on each execute call; saveFile passes it to every
	 * CunderwriteCenter lookup and update.
	 */
	UserInfo user = UserInfo.getInstance();
	
	
	/**
	 * Both selectors live across calls and are read only by checkStatusReceive.
	 */
	SelectRefuseCunderwrite selRef = new SelectRefuseCunderwrite();
	SelectRefusestoreCumis selStore = new SelectRefusestoreCumis();
	
	/**
	 * Returns code -1 with a message when the first element of data is not a Vector, null
	 * included; otherwise saveFile's boolean decides the result, true with code 1 and false with
	 * code 0. A data value that is not an Object[] fails the cast before any check.
	 */
	public Result execute(UserInfo user, Object data)
	{
		System.out.println("++++++++++++++++++++++++++++RteUpdateReceiveBook++++++++++++++++++++++++++++++++");
		
		this.user = user;
		
		Object[] content = (Object[]) data;
		
		
		
		
		if (content[0] instanceof Vector == false )
		{
			return new Result(M.stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง"),-1);
		}
		
		Object resultObj = null;
		Result result;
		
		
		Vector size = (Vector) content[0];
		
		boolean chk = false;	
		try 
		{
			// An exception from saveFile leaves chk false, so the code-0 Result assigned below
			// replaces the Result built in the catch.
			chk = saveFile(size);
		}
		catch (Exception ex) 
		{
			System.out.println("Error from saveFile : "+ex.getMessage());
			result =new Result(ex.getMessage(),-1);
		}
		if(chk)
		{
			result = new Result(new Boolean(true),1);	
		}
		else
		{
			result = new Result(new Boolean(false),0);
		}		
		
		System.out.println("++++++++++++++++++++++++++++RteUpdateReceiveBook End++++++++++++++++++++++++++++++++");

		return result;
	}

	/**
	 * Walks the entries in order and returns the last value given to the flag, not an overall
	 * success: entry 1 updated (true) then entry 2 failing updateDocument (false) returns false,
	 * while the reverse order returns true. An entry whose code is neither X nor R leaves the
	 * document unchanged but still writes to the job remark. Exceptions from lookups or job
	 * updates are not caught here, so they end the loop and reach execute.
	 */
	boolean saveFile(Vector size) throws Exception
	{
        boolean result = false;
        System.out.println("+++++++++++++++++++++++++++++size Vector"+size.size());

        // The center and the three selectors are created once per call and shared by all entries.
        CunderwriteCenter center = new CunderwriteCenter();  
        SelectDocumentCunderwrite sd = new SelectDocumentCunderwrite();
        SelectJobYYMMCunderwrite sj = new SelectJobYYMMCunderwrite();
        SelectUnwjobprocessCunderwrite unw = new SelectUnwjobprocessCunderwrite();
        
        for(int k = 0 ; k < size.size() ;k++){
        	// [0] documentNo, [1] receive date, [2] status code and remark, [3] name text
        	String[] arr = (String[])size.elementAt(k);
        	
        	System.out.println(k+"__loop_for_update_document_and_jobprocess_for_documentNo="+arr[0]);
        	
        	System.out.println("arr[0] >>>>>>>>>> "+arr[0]);
        	System.out.println("arr[1] >>>>>>>>>> "+arr[1]);
        	System.out.println("arr[2] >>>>>>>>>> "+arr[2]);
        	System.out.println("arr[3] >>>>>>>>>> "+arr[3]);
        
            
                    // The loop below stops on the first row with status S whose name text contains
                    // both its trimmed first and last names.
                    XTempList jbdocu = sd.selectDocumentByDocumentNo(arr[0]);
                    // ดูเอกสารที่จะอัพเดท
                    boolean equl = jbdocu.first();
                    
                    while(equl){
                    	
                    	Record origin1 = getRecord( DocumentRecord.getRecord(DocumentBean.newInstance()),jbdocu );
                    	DocumentBean origin = DocumentRecord.getDocumentBean(origin1);
                    	
                        if(origin.getDocumentNo().equals(arr[0])){

                            	if(origin.getStatus().equals("S") && arr[3].indexOf(origin.getFirstName().trim()) >=0 && arr[3].indexOf(origin.getLastName().trim()) >=0 ){
                                    
                            		
                            		System.out.println("Document Equal");
                                    break;
                                }
                            
                            else{System.out.println(M.inc("0000"));}
                        }
                        
                    	equl = jbdocu.next();
                    	// When the next row carries another document number, the scan stops with
                    	// equl still true, so the number check after the loop filters that row
                    	// out.
                    	if(!jbdocu.get("documentNo").equals(arr[0]))break;
                    }
                    
                    if(equl)System.out.println(arr[0]+"+++++++++++++++++++++++"+jbdocu.get("documentNo"));
                    if(equl)System.out.println(equl+"+++++++++++++++++++++++"+jbdocu.get("documentNo").equals(arr[0]));
                    
                    if(equl){
                    	Record origin1_1 = getRecord( DocumentRecord.getRecord(DocumentBean.newInstance()),jbdocu );
                    	DocumentBean origin = DocumentRecord.getDocumentBean(origin1_1);
                    	
                    	
                    	
                    	// Guards against the cursor resting on a row of another document after the
                    	// scan.
                    	if(origin.getDocumentNo().equals(arr[0])){
                    		
                    		System.out.println(result+"+++++++++++++++++++++++"+"Update");  
                    		System.out.println(arr[2].substring(0, 1)+"----------------------------------"+"Update");
                    		{
                        		// Only codes X and R change the document. The status is the first
                        		// character of the code text, and for X the remark is the text
                        		// from index 2 on, so "X torn page" gives status X and remark
                        		// "torn page".
                        		if(arr[2].charAt(0) =='X'|| arr[2].charAt(0) =='R')
                        		{
                        			
                        			// docu1 carries the new values while origin stays as read, so
                        			// updateDocument receives the before and after beans.
                        			DocumentBean docu1 = DocumentRecord.getDocumentBean(origin1_1);
                        			docu1.setDocReceiveDate(arr[1]);
    	                            docu1.setStatus(arr[2].substring(0, 1));
    	                            if(arr[2].charAt(0) =='X')docu1.setRemark(arr[2].substring(2).trim());
    	                            
    	                            
    	                        	try
    	                        	{
    	                        		// On failure the flag drops to false and the job records
    	                        		// of this entry are skipped.
    	                        		center.updateDocument(user,origin ,docu1 );
    									// After a successful update, origin is rebuilt from docu1
    									// so the job steps read the updated document.
    									origin = DocumentRecord.getDocumentBean(DocumentRecord.getRecord(docu1));
    									result = true;  
    								} 
    	                        	catch (Exception ex)
    								{
    	                        		System.out.println("Error from updateDocument : "+ex.getMessage());
    	                        		result = false;
    	                        		continue;
    								}
    	                        	
    	                        	// The stored record month, not the date set here, is what
    	                        	// the four-character yymm test below reads.
    	                        	origin.setDocReceiveDate(arr[1]);
    	                            // These set the same values on origin for the steps below; the
    	                            // document is not written again.
    	                            origin.setStatus(arr[2].substring(0, 1));
    	                            if(arr[2].charAt(0) =='X')origin.setRemark(arr[2].substring(2).trim());
                        		}
                    			System.out.println("++++++++++++"+result+"1");
                        		
                                	// jb is at most 1, because the scan breaks at the first
                                	// qualifying row; a non-zero value later moves the
                                	// pre-underwriting record to PENDING_RECORD.
                                	int jb = 0;
                                	int pre = 0;
                                	
                            	// A nine-character reference selects the job-month files; an
                            	// eight-character one selects the unwjob file instead.
                            	if(origin.getReferenceNo().trim().length()==9){
                            		System.out.println(
                    						"-----"+ClientApp.getYYMM(origin.getReferenceNo()));
                            		System.out.print(
                    						(ClientApp.getYYMM(origin.getReferenceNo()).length()!=0));
                            		
                            		// Fetched before the month is chosen because the
                            		// pre-underwriting in-month is the fallback source.
                            		PreunderwrtBean preu =center.getPreunderwrtByApplication(user, origin.getReferenceNo());
                            		
                            		String yymm = "";
                            		XTempList jobFile=null;
                            		XTempList jobPs = null;
                            		
                            		// The month comes from the first source that applies: the
                            		// record's four-character receive-date field unless M.itis
                            		// flags it against '0', then the pre-underwriting in-month,
                            		// then ClientApp.getYYMM of the reference; when none applies
                            		// the entry is skipped.
                            		if(origin.getReceiveDate().length()==4 && (!M.itis(origin.getReceiveDate(),'0')))
		                            {
		           								yymm = origin.getReceiveDate();            //***ต้อง update jobprocess 
		           								jobFile =sj.selectByApplicationNo(origin.getReceiveDate(), origin.getReferenceNo()); /**@see rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite */
		           								jobPs = sj.selectByKey0(origin.getReceiveDate(), origin.getReferenceNo(), origin.getSeqNo());
		           				     }
                            	    else if( preu != null)   //  ดูที่ preUnderwrite  
            							{
		           								System.out.println(
		 										"////"+preu.getInYYMM().substring(2, 6));
		           								// Takes the characters at indices 2 to 5, so an
		           								// in-month value of "256101" gives "6101".
		           								yymm = preu.getInYYMM().substring(2, 6);    //***ต้อง update jobprocess 
		           								jobFile =sj.selectByApplicationNo(preu.getInYYMM().substring(2, 6),  origin.getReferenceNo());
		           								jobPs = sj.selectByKey0(preu.getInYYMM().substring(2, 6),  origin.getReferenceNo(), origin.getSeqNo());
		           								           			
		           								// This call moves jobFile to its first row; the scan
		           								// below calls first again, so it starts from the
		           								// top.
		           								System.out.println(
		 										"open jobFile"+jobFile.first());      
		           								
		           					}
								    else if(ClientApp.getYYMM(origin.getReferenceNo()).length()==0)
								    {
		           								System.out.println(M.stou(
		           										"มีปัญหากับการเปิดไฟล์ jobprocess"));
		           								// Moves to the next entry without touching any job
		           								// record; a document already updated above keeps its
		           								// change.
		           								continue;
								    }
            							
            							else 
            							{
            								System.out.println(
                							"+++++"+ClientApp.getYYMM(origin.getReferenceNo()));
            								yymm = ClientApp.getYYMM(origin.getReferenceNo());  //***ต้อง update jobprocess 
				           				    jobFile = sj.selectByApplicationNo(
				           				    	ClientApp.getYYMM(origin.getReferenceNo()),origin.getReferenceNo());
				           				    jobPs = sj.selectByKey0(ClientApp.getYYMM(origin.getReferenceNo()), origin.getReferenceNo(), origin.getSeqNo());
            							}
            							
            	                    System.out.println(
            						"before Eqaul job "+origin.getReferenceNo());
            							// Scans every job-month row for the application, passing
            							// over rows whose process number M.match ties to
            							// GET_PREMIUM, OTHER or COUNTER_COMMENT, and stops at the
            							// first remaining row whose psReceiveDate passes both
            							// M.itis tests.
            							boolean jbfle = jobFile.first();
            							
            							while(jbfle){

            								
            								JobYYMMBean jobtmp = JobYYMMRecord.getJobYYMMBean(
            										getRecord( JobYYMMRecord.getRecord( JobYYMMBean.newInstance()),jobFile ) );
            								
            								if(!(M.match(2, ProcessID.GET_PREMIUM, 0, jobtmp.getProcessNo(), 0))  &&
            								   !(M.match(2, ProcessID.OTHER, 0, jobtmp.getProcessNo(), 0)) 		  &&
            								   !(M.match(2, ProcessID.COUNTER_COMMENT, 0, jobtmp.getProcessNo(), 0)) 
            								  )
            								{
            									if(	(!M.itis(jobtmp.getPsReceiveDate(),'0')) &&  
            												(!M.itis(jobtmp.getPsReceiveDate(),' ')) )
            									{
            										jb++;
            										break;
            									}
            								}
            								jbfle = jobFile.next();
            							}
            							
            							// Only the first row of the key lookup on application and
            							// sequence number is updated; with no row, neither the job
            							// month nor the pre-underwriting record changes.
            							jbfle = jobPs.first();
            							System.out.println("jok "+jbfle);
            							if(jbfle)
            							{
		            							Record jobPs1 = getRecord( JobYYMMRecord.getRecord( JobYYMMBean.newInstance()),jobPs );
		            							JobYYMMBean jobtmp = JobYYMMRecord.getJobYYMMBean(jobPs1);
		            								
		            							// jobtmp serves as the before bean and ref as the
		            							// after bean for updateJobYYMM; both are built from
		            							// the same record.
		            							JobYYMMBean ref = JobYYMMRecord.getJobYYMMBean(jobPs1);
		            							System.out.println(
		            								"+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-"+jbfle);
		            							if(arr[2].charAt(0) =='X'|| arr[2].charAt(0) =='R')
		            							{
		            								System.out.println(
		            								"refNo : "+origin.getDocumentNo());
		            								ref.setPsReceiveDate(arr[1]);

		            							}

		            							// X appends the fixed phrase and the entry's remark
		            							// to the old remark, and R leaves ref's remark as
		            							// read. Any other code appends the whole trimmed
		            							// entry text unless the old remark already contains
		            							// it, so running the same entry twice does not
		            							// repeat the text.
		            							if(arr[2].charAt(0) =='X')ref.setRemark(jobtmp.getRemark().trim()+" "
		            							+M.stou("ไม่มีเอกสาร ")+arr[2].substring(2).trim());
		        								else
		        								{
		        									if(arr[2].charAt(0) =='X'|| arr[2].charAt(0) =='R'){}
		        									else
		        									{
			        									if(jobtmp.getRemark().trim().indexOf(arr[2].trim())<0)
							                				{
			        										ref.setRemark(jobtmp.getRemark().trim()+" "+arr[2].trim());
			        							
							                				}
					            							
					            							else
					            							{
					            								ref.setRemark(jobtmp.getRemark().trim());
					            							}	
		        									}    
	            								}
		            							
	            									// The month chosen above decides which job-month
	            									// file is written.
	            									center.updateJobYYMM(user,yymm,jobtmp,ref);
	            									result = true;
	            								    System.out.println(result+"2");
            									// The pre-underwriting record is read again here
            									// instead of reusing preu, and only its job status
            									// changes.
            									if(jb!=0){
		            								PreunderwrtBean preund1 = center.getPreunderwrtByApplication(user, origin.getReferenceNo());
		            								if(preund1 != null){
		            									PreunderwrtBean prename = PreunderwrtRecord.getPreunderwrtBean(
		            			        						   PreunderwrtRecord.getRecord(preund1));
		            									
		            									prename.setJobStatus(StatusID.PENDING_RECORD);
		            									center.updatePreunderwrt(user, preund1,prename);
		            									result = true;
		            									
		            									System.out.println(result+"3");
		            								}
		            								System.out.println(result+"+++++++++++++++++++++++");			
	            								}
            							}
                            							
                            		
                            	}
                            		
                            	// The length-9 and length-8 tests exclude each other, so at most
                            	// one job update runs per entry; a reference of any other length
                            	// updates only the document.
                            	if(origin.getReferenceNo().trim().length()==8)   /***** อัพเดท unwjob as unwriter****/
                            	{
                                	// The unwjob row is keyed by the reference passed through
                                	// GFX.setTrail with a space and 9, plus the document's
                                	// receive-date field, job number and sequence number.
                                	XTempList jobUno =unw.selectBySeqNo(
                                			GFX.setTrail(origin.getReferenceNo(),
                         										" ", 9), origin.getReceiveDate(), origin.getJobNo(), origin.getSeqNo());
                                	boolean jbfle = jobUno.first();

                                	if(jbfle)
                                	{
		                       			Record jobPs1 = getRecord( UnwjobprocessRecord.getRecord(UnwjobprocessBean.newInstance()),
		                       																				jobUno );
		                       			UnwjobprocessBean jobtmp = UnwjobprocessRecord.getUnwjobprocessBean(jobPs1);
		                       			
		                       			UnwjobprocessBean ref = UnwjobprocessRecord.getUnwjobprocessBean(jobPs1);
		                       			
		                       			System.out.println(
		                       					"*+*+*+*+**+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+*+"+
		                       																						jbfle);
		                       			if(arr[2].charAt(0) =='X'|| arr[2].charAt(0) =='R')
		                       			{
		                       				System.out.println(
		                       					"refNo : "+origin.getDocumentNo());
		                       				ref.setPsReceiveDate( arr[1] );
		                       			}

		                       			// The same remark rules as the job-month branch, applied
		                       			// to the unwjob row.
		                       			if(arr[2].charAt(0) =='X')ref.setRemark(jobtmp.getRemark().trim()+" "
		                       								+M.stou("ไม่มีเอกสาร ")+arr[2].substring(2).trim());
		                       			else
		                       			{
		                       				if(arr[2].charAt(0) =='X'|| arr[2].charAt(0) =='R'){}
		                       				else
		                       				{
		                       					if(jobtmp.getRemark().trim().indexOf(arr[2].trim())<0)
		                       					{
		                       						ref.setRemark(jobtmp.getRemark().trim()+" "+ arr[2].trim() );
		                       					}
		                       					else
		                       					{
		                       						ref.setRemark(jobtmp.getRemark().trim());
		                       					}	
		                       				}    
		                       			}
	                       
		                       			// Failures here propagate out of saveFile and end the
		                       			// batch.
		                       			center.updateUnwjobprocess(user,jobtmp,ref);
		                       			result = true;
		                       			System.out.println(result+"3");
                                	}
                            	}
                    		}
                    	}							
                    }
           }
        
        System.out.println(result+"+++++++++++++++++++++++");
    
               

        return result;
    }

 /**
  * Returns true only when the refuse row for refNo exists and both of its refuse-store rows, the
  * one selected with P and the one selected with A, are found with a status starting with N. Only
  * the first row of each lookup is read, and an empty status would throw at charAt(0).
  */
 public boolean checkStatusReceive(String refNo)throws Exception{
	
	   System.out.println("========== checkStatusReceive ==========");
	   
	   String statusReceiveDocuStore = "P";
	   String statusReturnDocuSend = "A";
	   boolean check = false;
	   
	   System.out.println("refNo > > > > > > "+refNo);
	   
	   XTempList dualStore = selRef.selectByRefuseID(refNo);
	   boolean dual = dualStore.first();
	   
	   if(dual)
	   {
		   Record dual1 = getRecord( RefuseRecord.getRecord( RefuseBean.newInstance()),dualStore );
		   RefuseBean ref1 = RefuseRecord.getRefuseBean(dual1);
		   System.out.println(
				   "................................................");
		   XTempList storeFile = selStore.selectByRefuseID(statusReceiveDocuStore, ref1.getRefuseId());
		   boolean dFile = storeFile.first(); 
		   
		   if(dFile){
		   
		    Record ref1_1 = getRecord( RefusestoreRecord.getRecord( RefusestoreBean.newInstance()),storeFile );
			RefusestoreBean ref_1 = RefusestoreRecord.getRefusestoreBean(ref1_1);
 
			System.out.println("++++++++++++++++++++++++++++");
			if(ref_1.getStatus().charAt(0)=='N')
			{
				System.out.println("<<<<<<<<< "+ref_1.getStatus());
				   
					  // Reached only when the P row's status starts with N.
					  XTempList dualSend = selStore.selectByRefuseID(statusReturnDocuSend, ref1.getRefuseId());  
					  boolean dfile_X1 = dualSend.first();
					  if(dfile_X1)
					  {
						   Record ref11_1 = getRecord( RefusestoreRecord.getRecord( RefusestoreBean.newInstance()),dualSend );
						   RefusestoreBean ref1_2 = RefusestoreRecord.getRefusestoreBean(ref11_1);

						   System.out.println("<<<<<<<<< "+ref1_2.getStatus());
						   if(ref1_2.getStatus().charAt(0)=='N')
						   {
							   check = true;
						   }
						   else check = false;
					  }
					  else{
						  check = false;
					  }   
			}
			else{
				check = false;
			}
		 }
		 
		   else
		   {
			   // When the P row is missing at first, the A row is checked first and the P row is
			   // looked up again, so true still needs that second P lookup to return a row.
			   XTempList dualSend = selStore.selectByRefuseID(statusReturnDocuSend, ref1.getRefuseId());
			   boolean dFile_1 = dualSend.first();
			   if(dFile_1)
			   {
					Record ref1_11 = getRecord( RefusestoreRecord.getRecord( RefusestoreBean.newInstance()),dualSend );
					RefusestoreBean ref_12 = RefusestoreRecord.getRefusestoreBean(ref1_11);

					System.out.println("-----------------------------");
					if(ref_12.getStatus().charAt(0)=='N')
					{
				
					   System.out.println("<<<<<<<<< "+ref_12.getStatus());
						  XTempList dualSend1 = selStore.selectByRefuseID(statusReceiveDocuStore, ref1.getRefuseId());
						  boolean dfile_X1 = dualSend1.first();
						  if(dfile_X1)
						  {
								   Record ref11_2 = getRecord( RefusestoreRecord.getRecord( RefusestoreBean.newInstance()),dualSend1 );
									RefusestoreBean ref1_21 = RefusestoreRecord.getRefusestoreBean(ref11_2);

									System.out.println("<<<<<<<<< "+ref1_21.getStatus());
									if(ref1_21.getStatus().charAt(0)=='N')
									{
										   check = true;
									}
									else check = false;
						  }
						  else{
							  check = false;
						  }   
					}
					else{
						check = false;
					}
			   }
			 }
	   	}
	   
	   
		return check;
}    


/**
 * Copies each default field of the list's current row into rs and returns that same rs, so the
 * caller must have positioned the cursor with first or next beforehand.
 */
Record getRecord(Record rs, XTempList xTempList)
	   {
	       ArrayList list = xTempList.getDefaultFields();
	       String fieldName;
	       for (Iterator i = list.iterator(); i.hasNext();)
	       {
	           fieldName = (String) i.next();
	           rs.set(fieldName, xTempList.get(fieldName));
	       }
	       return rs;
	   }
}
