/*
 * Creates an inform book for one application: a book number from SaveBook, a region_informbook
 * header, one region_informdetail row per text line, and then a call to NBPending.regionInform.
 * execute checks and unpacks eleven parameters, runs createInformBook, and returns the book as
 * read back by GetInformBook with status 0. An UnwException keeps its own status and any other
 * exception gives -1; in both cases the message is returned as the value.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.branch.SaveBook;
import utility.cfile.CFile;
import utility.underwrite.MiscFnc;
import utility.underwrite.NBPending;

public class CreateInformBook implements Task{

	public Result execute(Object param){
		System.out.println("** CreateInformBook **");
		Object[] paramS=null;
				
		Result result;    
		try{
			if(!MiscFnc.checkObjectArray(param, 11)){
				throw new UnwException(UT.INVALID_PARAMETER+" <See source code>", 1);
			}
			paramS = (Object[])param;
			
			for (int i = 0; i < 6; i++) {
				if(!(paramS[i] instanceof String)){
					throw new UnwException("Var at " + i + " must be String", 1);
				}
			}
			for (int i = 6; i < 8; i++) {
				if(!(paramS[i] instanceof Boolean)){
					throw new UnwException("Var at " + i + " must be Boolean", 1);
				}			
			}        
			for (int i = 8; i < 11; i++) {
				if(!(paramS[i] instanceof Vector)){
					throw new UnwException("Var at "+i+" must be Vector", 1);
				}			
			}

			String regionCode=paramS[0].toString();
			String policyType=paramS[1].toString();
			String branch=paramS[2].toString();
			String tempPolicyNo=paramS[3].toString();
			String sendDate=paramS[4].toString();
			String loginID=paramS[5].toString();
			
			String bookNo=createInformBook(regionCode, policyType, branch, tempPolicyNo, sendDate, loginID, ((Boolean)paramS[6]).booleanValue(), ((Boolean)paramS[7]).booleanValue(), (Vector)paramS[8], (Vector)paramS[9], (Vector)paramS[10]);  
			
			System.out.println("BOOKNO = " +bookNo);
			
			Vector vBook = new GetInformBook().getInformBook(regionCode, policyType, sendDate.substring(0, 4), bookNo);
			
			result = new Result(vBook, 0);      
		}catch(UnwException ue){ 
			System.out.println("U CreateInformBook : ue = "+ue.getMessage());
			result=new Result(ue.getMessage(), ue.getStatus());   
		}catch(Exception ex){
			System.out.println("X CreateInformBook : ex = "+ex.getMessage());
			result=new Result(ex.getMessage(), -1);
		}
		System.out.println("== CreateInformBook --> " + result.status() + " ==");
		return result;
	}
	
	
	
	String createInformBook(String regionCode,String policyType,String branch,String tempPolicyNo,String sendDate,String loginID,boolean mailFlag, boolean netFlag,Vector C,Vector I,Vector D)
		throws Exception{
			
			System.out.println("create inform " + regionCode + " " + policyType + " " + branch);
			String yyyy=sendDate.substring(0,4);
			
			String mainBranch=URTE.getMainBranch(regionCode);
			System.out.println("main branch = " + regionCode + " " + mainBranch);
			
			Mrecord informBook,informDetail;
			new GetNextBook();
			String bookNo=SaveBook.insertBook(mainBranch, branch, loginID, "B", tempPolicyNo, M.stou("\u00e1\u00a8\u00e9\u00a7\u00b4\u00d3\u00e0\u00b9\u00d4\u00b9\u00a1\u00d2\u00c3\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1"), "");

			
			informBook = CFile.opens("cunderwrite","region_informbook");
			informDetail=CFile.opens("cunderwrite","region_informdetail");
			System.out.println("inform "+bookNo+" 1.1");
			informBook.set(' ');
			informBook.set("regionCode",regionCode);
			informBook.set("yyyy",yyyy);
			informBook.set("bookNo",bookNo);
			informBook.set("sendDate",sendDate);
			informBook.set("receiveDate",M.clears('0',8));
			// When the book goes to the main branch itself, it is marked received on the send
			// date, both in that branch's book file for the year and in the header. Other branches
			// keep a zeroed receive date.
			if(branch.compareTo(mainBranch)==0){
				Mrecord cbranchBook = CFile.opens("cbranch", "book"+yyyy);
				if(cbranchBook.equal(mainBranch+" B "+bookNo)){
					cbranchBook.set("receiveDate", sendDate);
					cbranchBook.update();
				}
				informBook.set("receiveDate", sendDate);
			}
			System.out.println("inform "+bookNo+" 1.3");
			informBook.set("returnDate",M.clears('0',8));
			informBook.set("branch",branch);
			informBook.set("tempPolicyNo",tempPolicyNo);
			informBook.set("policyType",policyType);
			informBook.set("mailFlag",mailFlag?"Y":"N");
			informBook.set("netFlag",netFlag?"Y":"N");
			informBook.set("replyFlag","N");			
			CFile.insert(informBook);
			
			System.out.println("inform "+bookNo+" 1.4");
			
			// Each text Vector is written with its own type letter, in the order C, I, D.
			String[] typeArray = new String[]{"C","I","D"};
			Vector[] vects = new Vector[]{C,I,D};
			
			//insert detail
			for (int i = 0; i < vects.length; i++) {
				System.out.println("inform "+bookNo+" 1.5 "+i);
				for (int j = 0; j < vects[i].size(); j++) {
					String sequence = M.setlen(M.itoc(j+1),2);
					Object obj = vects[i].elementAt(j);
					String[] lines = obj.toString().replace('#','\n').split("\n");
					for (int k = 0; lines!=null&&k<lines.length; k++) {
						if(lines[k]!=null){
							// Lines are trimmed, so an empty line between two others still
							// produces a row, with empty text.
							String txt = lines[k].trim();
							informDetail.set("tempPolicyNo",tempPolicyNo);
							informDetail.set("bookNo",bookNo);
							informDetail.set("type",typeArray[i]);
							informDetail.set("sequence",sequence);
							informDetail.set("lineNo",M.itoc(k+1));
							informDetail.set("text",txt);
							CFile.insert(informDetail);
						}
					}
				}
			}
			NBPending.regionInform(tempPolicyNo,bookNo,mainBranch,branch);
			return bookNo;
			
		}
	
	
}
