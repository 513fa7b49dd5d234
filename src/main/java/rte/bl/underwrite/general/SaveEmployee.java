/*
 * Saves one underwriting employee and the records tied to that employee in the cunderwrite files,
 * run as a task through execute. execute unpacks a seven-element parameter array, calls
 * saveEmployee and turns its returned list of conflicting branches, or any exception, into a
 * Result. saveEmployee checks that the files exist, creates a password row if none exists, then
 * updates or inserts the employee. Only after that succeeds does it maintain structure, last
 * consult, responsibility, whowork and permission rows, chosen by the first character of
 * strLst[0]. The user field set by execute is read by saveEmployee and chkPedigree, so execute
 * must run before them.
 */
package rte.bl.underwrite.general;

import java.util.Vector;

import layout.bean.cunderwrite.DepartBean;
import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.EmployeeRecord;
import layout.bean.cunderwrite.LastconsultBean;
import layout.bean.cunderwrite.PasswordBean;
import layout.bean.cunderwrite.PedigreeBean;
import layout.bean.cunderwrite.PedigreeRecord;
import layout.bean.cunderwrite.PermissionBean;
import layout.bean.cunderwrite.PermissionRecord;
import layout.bean.cunderwrite.ResponsibilityBean;
import layout.bean.cunderwrite.ResponsibilityRecord;
import layout.bean.cunderwrite.StructureBean;
import layout.bean.cunderwrite.StructureRecord;
import layout.bean.cunderwrite.WhoworkBean;
import layout.bean.cunderwrite.WhoworkRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectPedigreeCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectResponsibilityCunderwrite;

import utility.cfile.XTempList;
import utility.underwrite.MiscFnc;
import utility.underwrite.UnderwrtJob;

public class SaveEmployee implements TaskUsr
{

	/**
	 * Replaced by the caller's user at the start of execute; every data call in saveEmployee and
	 * chkPedigree reads this field.
	 */
	UserInfo user = UserInfo.getInstance();
	/**
	 * Single data-access object used for every lookup, insert, update and delete in this class.
	 */
	CunderwriteCenter cunderwrite = new CunderwriteCenter();

     /**
      * param is an Object[] read as: [0] employee fields String[] (indexes 0 to 22), [1] whowork
      * rows Vector of String[] (job, quota, reserve, canDo), [2] director number, [3] String[]
      * whose [0] selects the kind by its first character and whose [1] is a last consult status,
      * [4] responsibility rows Vector of String[] (branch code first), [5] permission rows Vector
      * of String[] (process, reserve, canDo), [6] option string.
      */
     public Result execute(UserInfo user, Object param)
     { 
 	this.user = user;
 	 
 	Object[] obj = (Object[]) param;
	Result result = null;
	boolean chkEmp = false;
	Vector vResult = new Vector();
	System.out.println("++++++++Hello Rte++++++++++++");
 	try
 	{ 
		System.out.println("++++++++++before para+++");
		if(!(obj[0] instanceof String[]) && !(obj[1] instanceof Vector) && !(obj[2] instanceof String) &&
		   !(obj[3] instanceof String[]) && !(obj[4] instanceof Vector) && !(obj[5] instanceof Vector) &&
		   !(obj[6] instanceof String) 
		  ) 
		{
		    throw new Exception(M.stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง"));
		}
    		
  		   	// A wrong element type throws ClassCastException and fewer than seven elements throws
  		   	// ArrayIndexOutOfBoundsException; both reach the catch below and give code -1.
  		   	String[] strEmp = (String[])obj[0];
		   	Vector   vWhw   = (Vector)obj[1];
		   	String strStruc = (String)obj[2];
		   	String[] strLst = (String[])obj[3];
		   	Vector   vResp  = (Vector)obj[4];
		   	Vector   vPerm  = (Vector)obj[5];
		   	String   chkOption = (String)obj[6];
		   	
		   	vResult = saveEmployee(strEmp,vWhw,strStruc,strLst,vResp,vPerm,chkOption);
	    }
    	   catch(Exception e)
	    {
	   	// Every failure, including a missing file or a failed employee write, ends here with the
	   	// exception message and code -1, and vResult stays empty.
	   	result = new Result(e.getMessage(),-1);
	    }
	  
	// keep the error result set by the catch block
	if(result == null){
	// A non-empty vector lists responsibility branches that could not be assigned, returned with
	// code 1; an empty one gives code 0.
	if(vResult.size() != 0){
		result = new Result(vResult,1);	
		}
	else {
		result = new Result(vResult,0);	
	        }
	}
	    
  return result;
 }

	/**
	 * Set by chkPedigree to true when a pedigree update succeeds and false when it fails; it is
	 * kept on the instance between calls and nothing shown reads it.
	 */
	boolean chkPed = false;
	/**
	 * strEmp[0] is the employee number, [1] to [20] and [22] fill employee fields, and [21] is
	 * used only as the user name of a new password row. Returns the [department name, branch code]
	 * pairs collected in vData.
	 */
	Vector  saveEmployee(String[] strEmp, 
				 Vector vWhw, 
				 String strStruc,
				 String[] strLst,
				 Vector vResp,
				 Vector vPerm,
				 String chkOption) throws Exception
	{
		// Only the employee update or insert decides chkOk. When that step fails, its exception is
		// thrown, so execute returns -1 and no later step runs.
		boolean chkOk = false;
		
		// Reused buffer for one conflict; getArray copies its two values into a new array before
		// it is stored, so later rows do not overwrite earlier entries.
		String[] dataResp = new String[2];
		Vector vData = new Vector(); 
				
		// File whowork	
		if(!rte.bl.dataaccess.DBFactory.isExist("whowork","cunderwrite")){
	            	throw new Exception(M.stou("Can not connect file"));
	        }
        // File employee
		if(!rte.bl.dataaccess.DBFactory.isExist("employee","cunderwrite")){
	            	throw new Exception(M.stou("Can not connect file"));
	        }
        // File structure
		if(!rte.bl.dataaccess.DBFactory.isExist("structure","cunderwrite")){
	            	throw new Exception(M.stou("Can not connect file"));
	        }
        // File Responsibility
		if(!rte.bl.dataaccess.DBFactory.isExist("responsibility","cunderwrite")){
	            	throw new Exception(M.stou("Can not connect file"));
	        }
        // File Permission
		if(!rte.bl.dataaccess.DBFactory.isExist("permission","cunderwrite")){
	            	throw new Exception(M.stou("Can not connect file"));
	        }
		// File Last consult
		if(!rte.bl.dataaccess.DBFactory.isExist("lastconsult","cunderwrite")){
	            	throw new Exception(M.stou("Can not connect file"));
	        }
	        	        
	        SelectPedigreeCunderwrite selPed = new SelectPedigreeCunderwrite();
	        SelectResponsibilityCunderwrite selResp = new SelectResponsibilityCunderwrite();
	        
		System.out.println("++++++++before++++++++++++++");
		System.out.println("+++++++strEmp++"+strEmp[0]);
	        
      	// A null result means a new employee and selects the insert path below; a found bean
      	// selects the update path.
      	EmployeeBean empBean0 = cunderwrite.getEmployeeByEmployeeNo(user,strEmp[0]);
      	System.out.println("+++++++strEmp Equal++"+(empBean0 != null));
      	
      	// A password row is created only when none exists; a failed insert is swallowed and does
      	// not stop the save.
      	PasswordBean pwdBean = cunderwrite.getPasswordByEmployeeNo(user,strEmp[0]);
      	
      	if(pwdBean == null) {
      		pwdBean = PasswordBean.newInstance();
      		pwdBean.setEmployeeNo(strEmp[0]);
      		pwdBean.setUserName(strEmp[21]);
      		pwdBean.setReserve(" ");

      		//Insert Password
			try{
				cunderwrite.insertPassword(user,pwdBean);
				chkOk = true;
			}catch(Exception e){chkOk = false;}
		  }
		  
		// The converted section is used only to match pedigree rows; the employee itself is stored
		// with the raw strEmp[7].
		String section = MiscFnc.toUnderwrite(strEmp[7]);
		
		System.out.println("section +-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+- "+section);
		
      	// Stays null for a new employee, which makes the old-section last consult cleanup below
      	// skip.
      	String oldSection = null;
      	if(empBean0 != null){
         System.out.println("+++++Equal+++++++");
         			oldSection = empBean0.getSection(); 
		 // The new bean is built through a record round trip so empBean0 still carries the stored
		 // values that updateEmployee receives as the old row.
		 EmployeeBean empBean0_new = EmployeeRecord.getEmployeeBean(EmployeeRecord.getRecord(empBean0));
		 empBean0_new.setPreName(strEmp[1]);
		 empBean0_new.setFirstName(strEmp[2]);
		 empBean0_new.setLastName(strEmp[3]);
		 empBean0_new.setSex(strEmp[4]);
		 empBean0_new.setDateOfBirth(strEmp[5]);
		 empBean0_new.setDateOfWork(strEmp[6]);
		 empBean0_new.setSection(strEmp[7]);
/*--------Start Pedigree-------*/

	 XTempList xped = selPed.searchByEmployeeNo(strEmp[0]);
		    
		    // Walks the search result from its first row while employeeNo matches strEmp[0],
		    // stopping at the first other number or the end; chkPedigree catches its own errors,
		    // so a pedigree problem never stops the save.
		    for(boolean chk = xped.first(); chk && (xped.get("employeeNo")).compareTo(strEmp[0])==0;chk = xped.next()){   
		    			Record pedRec = xped.getRecord(PedigreeRecord.getRecord(PedigreeBean.newInstance()));
		    			PedigreeBean pedBean  =  PedigreeRecord.getPedigreeBean(pedRec);
		    			chkPedigree(section,pedBean);
		    	}
		    	
/*--------End Pedigree-------*/
		 empBean0_new.setPosition(strEmp[8]);
		 empBean0_new.setLevel(strEmp[9]);
		 empBean0_new.setSumInControl(strEmp[10]);
		 empBean0_new.setExtendedNo(strEmp[12]);
		 // The telephone comes from index 11 and the extended number from index 12; the insert
		 // branch reads the same indexes.
		 empBean0_new.setTelephoneNo(strEmp[11]);
		 empBean0_new.setEducation(strEmp[13]);
		 empBean0_new.setStudyPlace(strEmp[14]);
		 empBean0_new.setAddress1(strEmp[15]);
		 empBean0_new.setAddress2(strEmp[16]);
		 empBean0_new.setQuota(strEmp[17]);
		 empBean0_new.setReserve(strEmp[18]);
		 empBean0_new.setJclass(strEmp[19]);
		 empBean0_new.setUnused(strEmp[20]);
		 empBean0_new.setGrade(strEmp[22]); 
//		UPDATE Employee
			try{
				// A failure is rethrown, so none of the structure, last consult, responsibility,
				// whowork or permission steps run, but a password row inserted above remains.
				cunderwrite.updateEmployee(user,empBean0,empBean0_new);
				
				// From here empBean0 holds the new values.
				empBean0 =  EmployeeRecord.getEmployeeBean(EmployeeRecord.getRecord(empBean0_new));
			    chkOk = true;
			}catch(Exception e){chkOk = false; throw e;}	
			  
			  System.out.println("++++++++++++++++++++++++++++");
			  System.out.println("++++++chkOk++++++"+chkOk); 	
			  System.out.println("+++++++++++++++++++++++++++++"); 	  	     	
				 		  	  
	 }else{
	 	// New employee: every field comes from strEmp except index 21, which went only to the
	 	// password row.
	 	empBean0 = EmployeeBean.newInstance();
		 	
		 	empBean0.setEmployeeNo(strEmp[0]);
			empBean0.setPreName(strEmp[1]);
			empBean0.setFirstName(strEmp[2]);
			empBean0.setLastName(strEmp[3]);
			empBean0.setSex(strEmp[4]);
			empBean0.setDateOfBirth(strEmp[5]);
			empBean0.setDateOfWork(strEmp[6]);
			empBean0.setSection(strEmp[7]);
			empBean0.setPosition(strEmp[8]);
			empBean0.setLevel(strEmp[9]);
			empBean0.setSumInControl(strEmp[10]);
			empBean0.setExtendedNo(strEmp[12]);
			empBean0.setTelephoneNo(strEmp[11]);
			empBean0.setEducation(strEmp[13]);
			empBean0.setStudyPlace(strEmp[14]);
			empBean0.setAddress1(strEmp[15]);
			empBean0.setAddress2(strEmp[16]);
			empBean0.setQuota(strEmp[17]);
			empBean0.setReserve(strEmp[18]);
			empBean0.setJclass(strEmp[19]);
			empBean0.setUnused(strEmp[20]);
		 	empBean0.setGrade(strEmp[22]); 
		 	  
			  try{
				cunderwrite.insertEmployee(user,empBean0);
				chkOk = true;
			  }catch(Exception e){chkOk = false; throw e;}	
			  System.out.println("EndInsert");
	        } // if(empBean0 != null)
	        
		/*-------------- Structure --------------------------------------------------------------*/
						if(chkOk){
						  // The structure row is keyed by the employee as subordinate.
						  Record strRec = cunderwrite.getStructureRecordBySubordinateNo(user,strEmp[0]);
					  	  boolean stOk = (strRec != null);
					  
					  	  // A director number of "0000000" removes the employee's existing
					  	  // structure row and creates none; any other value updates the director
					  	  // of the existing row or inserts a new link.
					  	  if((strStruc.equals("0000000"))){
					  		    if(stOk){
					  			 	 StructureBean strB = StructureRecord.getStructureBean(strRec);
					  			 	 	// Delete Structure
					  			 	 	cunderwrite.deleteStructure(user,strB.getSubordinateNo());
					  			  }
							  }else{
							  	      if(stOk){
							  	      	  	StructureBean strB = StructureRecord.getStructureBean(strRec);
										
                                                        // strB keeps the row as read and strB_new gets the
                                                        // new director; updateStructure receives both.
                                                        StructureBean strB_new = StructureRecord.getStructureBean(strRec);
										strB_new.setDirectorNo(strStruc);

										//Update structure
										cunderwrite.updateStructure(user,strB,strB_new);
										
										strB =  StructureRecord.getStructureBean(StructureRecord.getRecord(strB_new));
								      }else{
								      		 StructureBean strB = StructureBean.newInstance();
								      		 strB.setDirectorNo(strStruc);
											 strB.setSubordinateNo(strEmp[0]);

											// insert structure
											cunderwrite.insertStructure(user,strB);
								      }
				           }
		/*---------------- End of structure------------------------------------------------------------*/
						     
		    
		 /*--------------- Last consult ---------------------------------------------------------------*/
		 
		  if(oldSection != null && oldSection.compareTo(strEmp[7]) != 0){
		   	LastconsultBean lstBean = cunderwrite.getLastconsult(user,oldSection,strEmp[0]);
		  	if(lstBean != null) {
		  				
		  					// Delete Last consult 
		  					cunderwrite.deleteLastconsult(user,lstBean.getSection(),lstBean.getEmployeeID());
		  					
		  				}
		  			}
		  			    
		  			  
		  	// The row under the new section then decides the action: kinds starting B or P with
		  	// class strEmp[19] starting '3' or higher get a row with status strLst[1] if missing,
		  	// lower classes lose it, and all other kinds lose it. Example: kind "P1" and class "4"
		  	// inserts when absent; class "2" deletes an existing row.
		  	LastconsultBean lstBean = cunderwrite.getLastconsult(user,strEmp[7],strEmp[0]);
		  	boolean chkLastConst = (lstBean != null);
		  				
		  				// An empty strLst[0] or strEmp[19] throws StringIndexOutOfBoundsException
		  				// here, which execute reports as -1 after the employee is already written.
		  				if("BP".indexOf(strLst[0].charAt(0)) >=0) {
							if(strEmp[19].charAt(0) >= '3'){
							     if(!chkLastConst) {
							     	
							     	lstBean = LastconsultBean.newInstance();
									lstBean.setSection(strEmp[7]);
									lstBean.setEmployeeID(strEmp[0]);
									// An existing row keeps its status; only a new row takes
									// strLst[1].
									lstBean.setStatus(strLst[1]); // status
									
									//Insert Last Consult
									cunderwrite.insertLastconsult(user,lstBean);
							     	}
							    }else{
							    	if(chkLastConst) {
							    		
							    	  	// Delete Last Consult
							    	  	cunderwrite.deleteLastconsult(user,lstBean.getSection(),lstBean.getEmployeeID());
							    	}
							    }
		  				   }else{
							  			if(chkLastConst){
							  				
							  				//Delete  Last Consult
							  				cunderwrite.deleteLastconsult(user,lstBean.getSection(),lstBean.getEmployeeID());
							  				    				
							  			   }
						             }
		 /*--------------- End Last Consult------------------------------------------------------------*/				
		 			
		/*-------------- Responsibility and WhoWork Case BS ---------------------------*/  
		 
		if(("BS".indexOf(strLst[0].charAt(0))>=0)){
		         	 System.out.println("++++++vSize"+vResp.size()+"66666666666");
		                 
		                 // Clears vData so the result holds only this call's conflicts.
		                 vData.removeAllElements();
				  for(int i=0; i< vResp.size();i++){
				  	String[] strResp = (String[])vResp.elementAt(i);
				  	System.out.println("----------before Equal----"+strLst[0]+strResp[0]+strEmp[0]);
					ResponsibilityBean fileResp = cunderwrite.getResponsibility(user,strLst[0],strResp[0],strEmp[0]);
					 System.out.println("----------fileResp-----------"+(fileResp != null));  
				  	XTempList xresp = selResp.selectByFunction(strLst[0],strResp[0]);
				  			if(fileResp == null && xresp.first()){
				  						Record fileRecResp = xresp.getRecord(ResponsibilityRecord.getRecord(ResponsibilityBean.newInstance()));
				  						fileResp = ResponsibilityRecord.getResponsibilityBean(fileRecResp);
					  					// branch already held by someone else: report it instead of inserting
					  					if((fileResp.getBranchCode()).equals(strResp[0])){
					  					             // A missing department gives a single-space name so
					  					             // the pair always has two values.
					  					             DepartBean depBean = cunderwrite.getDepartByCode(user,strResp[0]);
								  					if(depBean != null){
								  						dataResp[0] = depBean.getDepartName();
								  					}else{
								  						dataResp[0] = " ";
								  					}
								  					dataResp[1] = strResp[0];
								  					vData.addElement(getArray(dataResp[0],dataResp[1]));
								  					continue;
					  					}
				  		   	}
				  			  
				  			  	 		 System.out.println("+++++++++before Insert+++++++++");
								  			System.out.println("+++++++++before Insert+++++++++"+strLst[0].trim());
								  			System.out.println("+++++++++before Insert+++++++++"+strResp[0].trim());
								  			System.out.println("+++++++++before Insert+++++++++"+strEmp[0].trim());
								  			System.out.println("+++++++++before Insert+++++++++"+strResp[1].trim());
							  						// Insert Responsibility
								  						ResponsibilityBean respB = ResponsibilityBean.newInstance();
								  						respB.setFunction(strLst[0].trim());
								  						respB.setBranchCode(strResp[0].trim());
								  						respB.setEmployeeID(strEmp[0].trim());
								  						respB.setReserve(" ");
								  						
								  						// ko is only logged; an insert error, such as a pair
								  						// the employee already holds, is swallowed and the
								  						// loop goes on.
								  						boolean ko;
								  					        try{
								  									cunderwrite.insertResponsibility(user,respB);
								  									ko = true;
								  							}catch(Exception e){ko = false;}
								  							System.out.println("++++behind++ insert++"+ko);
				  	}	
				  	
				  // Within this block only kinds starting B get permissions; S kinds get
				  // responsibilities and whowork only.
				  if("B".indexOf(strLst[0].charAt(0)) >=0) {
				  	  for(int i = 0; i < vPerm.size();i++){
				  		 String[] strPerm = (String[])vPerm.elementAt(i);
				  	
					 // File permission
					Record filePerm = cunderwrite.getPermissionRecordByProcessNo(user,strEmp[0],strPerm[0]);
					boolean chkPerm = (filePerm != null);
					// An existing permission keeps its reserve and only canDo changes; a new one
					// takes process, reserve and canDo from the row.
					PermissionBean permBean = (chkPerm ? PermissionRecord.getPermissionBean(filePerm)
					                                                  : PermissionBean.newInstance());
					                                               
					  if(!chkPerm){
					  	permBean.setEmployeeNo(strEmp[0]);
		  				permBean.setProcessNo(strPerm[0]);
		  				permBean.setReserve(strPerm[1]);
		  				permBean.setCanDo(strPerm[2]);
					   }
					   
					//Update/Insert permission
			    		if(chkPerm){
			    		   	
			    		   	PermissionBean permBean_new = PermissionRecord.getPermissionBean(filePerm);
			    		   	permBean_new.setCanDo(strPerm[2]);
			    		   	//update Permission
			    		   	cunderwrite.updatePermission(user,permBean,permBean_new);
			    		   
			    		   	// permBean is rebuilt from the updated values so it matches what was
			    		   	// written.
			    		   	permBean = PermissionRecord.getPermissionBean(PermissionRecord.getRecord(permBean_new));
			    		
			    		}else{
			    			//Insert Permission						
			    			cunderwrite.insertPermission(user,permBean);
			    		}
				  	
				 }
				}  
				
				
			    // Whowork rows are upserted for B and S kinds: an existing row changes only canDo,
			    // a missing one is inserted with quota, reserve and canDo.
			    for(int j = 0;j < vWhw.size(); j++){
		  		String[] strWhw = (String[])vWhw.elementAt(j);
		  	 	WhoworkBean whwB = cunderwrite.getWhowork(user,strWhw[0],strEmp[0]);
                
		  		boolean chkWhw = (whwB != null);
                
                if(!chkWhw){
                	whwB = WhoworkBean.newInstance();
                	whwB.setJobNo(strWhw[0]);
                	whwB.setEmployeeNo(strEmp[0]);
                	whwB.setQuota(strWhw[1]);
                	whwB.setReserve(strWhw[2]);
                	whwB.setCanDo(strWhw[3]);
                }
                
                //Update/Insert
				if(chkWhw){
					// The new bean is built through a record round trip so whwB still holds the
					// stored values passed to updateWhowork as the old row.
					WhoworkBean whwBean_new = WhoworkRecord.getWhoworkBean(WhoworkRecord.getRecord(whwB));
					
					whwBean_new.setCanDo(strWhw[3]);
						// update Whowork
					cunderwrite.updateWhowork(user,whwB,whwBean_new);
					
					whwB = WhoworkRecord.getWhoworkBean(WhoworkRecord.getRecord(whwBean_new));
				}else{
						// Insert Whowork
					cunderwrite.insertWhowork(user,whwB);
				}
			}
			
		 }else {
		 		// Kinds starting N or P receive the same permission upsert as B kinds but no
		 		// responsibility or whowork changes.
		 		if("NP".indexOf(strLst[0].charAt(0))>=0) {
		 			for(int i = 0; i < vPerm.size();i++){
				  		 String[] strPerm = (String[])vPerm.elementAt(i);
				  	
					 // File permission
					Record filePerm = cunderwrite.getPermissionRecordByProcessNo(user,strEmp[0],strPerm[0]);
					boolean chkPerm = (filePerm != null);
					PermissionBean permBean = (chkPerm ? PermissionRecord.getPermissionBean(filePerm)
					                                                  : PermissionBean.newInstance());
					                                               
					  if(!chkPerm){
					  	permBean.setEmployeeNo(strEmp[0]);
		  				permBean.setProcessNo(strPerm[0]);
		  				permBean.setReserve(strPerm[1]);
		  				permBean.setCanDo(strPerm[2]);
					   }
					   
					//Update/Insert permission
			    		if(chkPerm){
			    		   	
			    		   	PermissionBean permBean_new = PermissionRecord.getPermissionBean(filePerm);
			    		   	permBean_new.setCanDo(strPerm[2]);
			    		   	//update Permission
			    		   	cunderwrite.updatePermission(user,permBean,permBean_new);
			    		   	
			    		   	permBean = PermissionRecord.getPermissionBean(PermissionRecord.getRecord(permBean_new));
			    		
			    		}else{
			    			//Insert Permission						
			    			cunderwrite.insertPermission(user,permBean);
			    		}
				  	
				 }
				}  
		 		}
		 		
		 	/*----------- Delete responsibility and whowork ---------------------------------*/
		 	
		 		 System.out.println("---------IN DO IT "+strLst[0]);
		 		 
		 		 if(("BS".indexOf(strLst[0])<0)){
			       	// Deletes the employee's responsibility rows in result order while employeeID
			       	// matches, stopping at the first other ID or the end.
			       	XTempList xresp = selResp.selectByEmployeeID(strEmp[0]);
			       	
			       	System.out.println("---------Equal---------"+xresp.first());
			       	
			       	for(boolean chkResp = xresp.first(); chkResp && (xresp.get("employeeID")).equals(strEmp[0]);chkResp = xresp.next())  
			       	{  		
				  		Record fileRecResp = xresp.getRecord(ResponsibilityRecord.getRecord(ResponsibilityBean.newInstance()));
				  		ResponsibilityBean respBean = ResponsibilityRecord.getResponsibilityBean(fileRecResp);
				  		
				  		System.out.println("---------fileResp Emp-------------"+respBean.getEmployeeID());
				  		
				  		// delete Responsibility  
				  			cunderwrite.deleteResponsibility(user,respBean.getFunction(),respBean.getBranchCode(),respBean.getEmployeeID());
				    }
				    
				    // Only job ids that M.cmps ranks above "10" are touched, in table order; the
				    // loop stops at the first such job the employee lacks, so later jobs in the
				    // table keep their rows.
				    int jobid = UnderwrtJob.jobId.length;
					for(int i=0; i < jobid;i++){
				  		  if(M.cmps(UnderwrtJob.jobId[i],"10")>0){
				  		  	        
			  				  WhoworkBean whwBean = cunderwrite.getWhowork(user,UnderwrtJob.jobId[i],strEmp[0]);
			  				  boolean chkWhw = (whwBean != null);
			                if(!chkWhw){
			                        break;
			                }
				  					//delete Whowork
				  			cunderwrite.deleteWhowork(user,whwBean.getJobNo(),whwBean.getEmployeeNo());
				  		  }
				  	}
				} 
				
				/*-------- Delete permissions ---------------*/
				if(("NP".indexOf(strLst[0].charAt(0))<0)&&(M.cmps(strLst[0].substring(0,1),"B")!=0)) {
				for(int i = 0;i <= 8; i++) {
					System.out.println("-------Try Do it-----------"+strEmp[0]+M.setlen(M.itoc(i+1),2));
					Record filePerm = cunderwrite.getPermissionRecordByProcessNo(user,strEmp[0].trim(),M.setlen(M.itoc(i+1),2));
					boolean chkPerm = (filePerm != null);
					
					System.out.println("-------Chk Perm------------"+chkPerm);
					
	                if(!chkPerm){
	                        break;
	                }
					PermissionBean perB = PermissionRecord.getPermissionBean(filePerm);
						
					    //delete Permission  
		    				cunderwrite.deletePermission(user,perB.getEmployeeNo(),perB.getProcessNo());
			 	}    
		 	}
		 	
			}//if(chkOk)
			
			System.out.println("file++++++ "+vData.size());
		    // Empty when the employee write did not succeed or the kind did not start with B or S.
		    return vData;
   	} // method
   	
	 	/**
	 	 * Returns a new two-element array so each vData entry is independent of the reused
	 	 * dataResp buffer.
	 	 */
	 	String[] getArray(String dataRespon1, String dataRespon2)
	    {
	    	String[] strRespon = new String[2];
	    	strRespon[0] = dataRespon1;
	    	strRespon[1] = dataRespon2;
	    
	    	return strRespon; 
	   }
   	
	/**
	 * Looks up the pedigree row for section and this record's last name. If one exists and this
	 * record's start date compares equal or later under M.cmps, the found row is deleted and this
	 * record is moved to section; otherwise this record itself is deleted. With no match nothing
	 * changes, and every exception is caught and printed.
	 */
	public void chkPedigree(String section,PedigreeBean pedBean){
		
		try{
			String which = pedBean.getWhichUnderwrt();
			String lname = pedBean.getLastName();
			String sDate = pedBean.getStartDate();
			
			boolean del = false;
			 
			PedigreeBean pedBean2 = cunderwrite.getPedigree(user,section,lname);
			
			         if(pedBean2 != null){
			         			System.out.println("whichunderwrt : " +which);
			         			System.out.println("lastName : " +lname);
			         			System.out.println("startDate : " +sDate);
			         			System.out.println("> > > > > > > > > "+pedBean2.getWhichUnderwrt());
			         			System.out.println("> > > > > > > > > "+pedBean2.getLastName());
			         			System.out.println("> > > > > > > > > "+pedBean2.getStartDate());
			         		if(M.cmps(sDate,pedBean2.getStartDate())>= 0){
			         			
			         			System.out.println(">>>>>>>>>>>>>>>>>> ");
			         			
			         				try{
			         					 // A failed delete only sets del, which is printed, and
			         					 // the update below is still attempted.
			         					 cunderwrite.deletePedigree(user,pedBean2.getWhichUnderwrt(),pedBean2.getLastName());
			         					del = true;          
			         				}catch(Exception e){del = false;}	
			         			
			         			// The new bean comes from a record round trip so pedBean keeps the
			         			// stored values that updatePedigree receives as the old row.
			         			PedigreeBean pedBean_new = PedigreeRecord.getPedigreeBean(PedigreeRecord.getRecord(pedBean));
			         					pedBean_new.setWhichUnderwrt(section);
			         				 		try{
			         								cunderwrite.updatePedigree(user,pedBean,pedBean_new); // Update Pedigree
			         					     
			         							 pedBean = PedigreeRecord.getPedigreeBean(PedigreeRecord.getRecord(pedBean_new));
			         							chkPed = true;
			         						}catch(Exception e){chkPed = false;}
			         			
			         				System.out.println("booklean delete > > > > : "+del);
			         		
			         		}else{
			         			System.out.println("<<<<<<<<<<<<<<<<<<<");
			         			
				         				try{
				         					 // The earlier-dated record is removed and the found
				         					 // row is left as it is.
				         					 cunderwrite.deletePedigree(user,pedBean.getWhichUnderwrt(),pedBean.getLastName());
				         					 del = true;              
				         				}catch(Exception e){del = false;}
			         			
			         				System.out.println("booklean delete < < < < : "+del);
			         		
			         		}
			         }
		}catch(Exception e) { e.printStackTrace();}
	}
}
