/*
 * Looks up one notification book for a dialog. execute unpacks the payload into a book number, a
 * year, a post-book flag and an employee number. searchData then reads the bookpool record by year
 * and book number and applies a status check. getDetailShow reads the per-year ubook record, the
 * bookpool send date and the employee record, and builds a ten-slot detail array. execute must run
 * first, because it stores the user that the DAO constructors in the later methods need, and every
 * failure ends as a Result with code -1 and the exception's message.
 */
package rte.bl.underwrite.content;

import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.UbookYYYYBean;

import manit.M;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.DBFactory;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.BookpoolDAO;
import rte.bl.dataaccess.cunderwrite.EmployeeDAO;
import rte.bl.dataaccess.cunderwrite.HbotobrDAO;
import rte.bl.dataaccess.cunderwrite.UbookYYYYDAO;

import utility.prename.Prename;
import utility.support.DateInfo;

public class SearchForBookDialog implements TaskUsr {
	/**
	 * DAO handles are created again on each call of searchData and getDetailShow, so only user
	 * carries over between these methods.
	 */
	DAOInterface bpFile;
	DAOInterface ubkFile;
	DAOInterface hboFile;
	DAOInterface empFile;
	UserInfo user;
//payload = {String[]{bookNumber, year, fromPostBook}, employee number}
  public Result execute(UserInfo user, Object payload)
  {
 	this.user = user;
 	String detail[];
  	System.out.println("Hello Rte");
  	try
  	{		
    	// The payload must be an Object array: element 0 is a String array of book number, year
    	// and the text true or false, and element 1 is the employee number; any other shape fails
    	// a cast and ends in the -1 Result.
    	Object obj[] = (Object[]) payload;
    	String strParam[] = new String[3];
    	String signature = "";
  		System.out.println("beford chk param");
  		for(int i=0; i<((String[])obj[0]).length; i++)
  		{
  			System.out.println("param[0].element : "+ i + "  ...  " +((String[])obj[0])[i]);  			
  		}  		
   		if(!(obj[0] instanceof String[]))
  		{
  			throw new Exception(M.stou("ส่งค่าพารามิเตอร์ไม่ถูกต้อง"));
  		}
   		System.out.println("param[0] ... ok");
   		System.out.println("param [1] == " + obj[1]);
  		if(!(obj[1] instanceof String  ))
  		{
  			throw new Exception(M.stou("ส่งค่าพารามิเตอร์ไม่ถูกต้อง"));
  		}
  		
 		System.out.println("param[1] ... ok");
  		System.out.println("behind chk param");
  		strParam = (String[]) obj[0];
    	signature = (String) obj[1];
     	System.out.println("Hello chk Rte"+signature);
  		detail = searchData(strParam, signature);
    	
    }
  	catch(Exception e)
  	{
  		// Any exception, including cast failures and lookup misses, comes back as its message with
  		// code -1.
  		return new Result(e.getMessage(), -1);
  	}
    
    Result re;
    // Code 1 carries the detail array; an empty array gives a not-found message with code 0.
    if(detail.length != 0)
    {
    	re = new Result(detail, 1);
    }
    else
    {
    	re = new Result(M.stou("ไม่พบข้อมูลที่ต้องการ"), 0);
    }
    return re;
  }
  
 	
  String[] searchData(String[] prp, String signature) throws Exception
  {
  	String bookNumber = "";
  	String year = "";
  	String fromPostBook = "";

  	// prp needs at least three elements; fewer raises ArrayIndexOutOfBoundsException, which
  	// execute turns into code -1.
  	bookNumber = prp[0];
  	year = prp[1];
  	fromPostBook = prp[2];
   	System.out.println("Hello search Data" );
   	System.out.println("Hello search Data " + year );
   	System.out.println("Hello search Data " + bookNumber );
   	System.out.println("Hello search Data " + fromPostBook );

  	String showBookPool[] = new String[10];
  	String detail[];
  	this.bpFile = new BookpoolDAO(user);
 	System.out.println("open bookpool success");
//chk exist file  		
  	if(!DBFactory.isExist("bookpool", "cunderwrite") )
   	{
   		throw new Exception("เกิดปัญหาเกี่ยวกับไฟล์bookpool");
   	} 

  	PrimaryKey prkBP = new PrimaryKey();
  	prkBP.addKey("yyyy",  year);
  	prkBP.addKey("bookNo", bookNumber);
 	BookpoolBean bpbShow = (BookpoolBean)this.bpFile.equal(prkBP);
  	if(bpbShow == null)
  	{
  		throw new Exception("ไม่พบหนังสือแจ้งดำเนินการเลขที่ " + bookNumber );
  	}
  	// Only the exact text true selects the post-book path; any other value, such as TRUE or false,
  	// takes the reply path.
  	if(fromPostBook.equals("true"))
  	{
  		//chk status then chk signature[fromPostBook == "true"]
  		if((bpbShow.getPrintStatus().charAt(0) != 'N'))
  		{
			// On the post-book path, a print status whose first character is not N is rejected.
			throw new Exception("เคยส่งหนังสือเลขที่ "+ bpbShow.getBookNo() + " ไปแล้ว");
		}
  		detail =  getDetailShow(bookNumber, year, signature, fromPostBook);
  	}
  	else
   	{
   		//chk receiveDocDate then chk signature[from Underwrite = "false"]
  		if(M.itis( bpbShow.getReceiveDocDate(), '0'))
  		{
  			detail = getDetailShow(bookNumber, year, signature, fromPostBook);
  		}
  		else
  		{
  			// Reached when the check on the receive-document date fails, so the reply path stops
  			// here without building details.
  			throw new Exception("หนังสือเลขที่ "+ bpbShow.getBookNo() + " มีการบันทึกตอบกลับไว้แล้ว");
  		}
  	}
    return detail;
  }
  
  String[] getData(String[] prp) throws Exception
  {
  	// Returns the array unchanged unless it is empty.
  	if(prp.length == 0) throw new Exception(M.stou("ไม่มีข้อมูล"));
  	return prp; 
  }
  
  String[] getDetailShow(String bookNumber, String year, String signature, String fromPostBook) throws Exception
  {
   	 int flag = 0;
  	this.bpFile = new BookpoolDAO(user);
  	// year selects the per-year ubook table, the same one checked below as ubook plus year.
  	this.ubkFile = new UbookYYYYDAO(user, year);
   	this.hboFile = new HbotobrDAO(user); 
  	this.empFile = new EmployeeDAO(user);
   	System.out.println("Hello getDetailShow");
//chk exist file
   	if(!DBFactory.isExist("bookpool", "cunderwrite") )
	{
		throw new Exception("เกิดปัญหาเกี่ยวกับไฟล์bookpool");
	}
   	if(!DBFactory.isExist("ubook"+year, "cunderwrite") )
	{
		throw new Exception("เกิดปัญหาเกี่ยวกับไฟล์ubookyyyy");
	}
   	if(!DBFactory.isExist("hbotobr", "cunderwrite") )
	{
		throw new Exception("เกิดปัญหาเกี่ยวกับไฟล์hbotobr");
	}
   	if(!DBFactory.isExist("employee", "cunderwrite") )
	{
		throw new Exception("เกิดปัญหาเกี่ยวกับไฟล์employee");
	}
  	// flag 1 marks the post-book path, which skips the section comparison below.
  	if(fromPostBook.equals("true")) flag = 1;
  	
  	String preN = "";
  	String firstN = "";
  	String lastN = "";
  	String refN = "";
  	String empId = "";
  	String branc = "";
 	String bkNo = "";
  	String bkType = "";
  	String sect = "";
  	String sDate = "";
  	String employeeNo = "";
 	
	PrimaryKey prkUbk = new PrimaryKey();
  	prkUbk.addKey("bookNo", bookNumber);
 	UbookYYYYBean ubk = (UbookYYYYBean) this.ubkFile.equal(prkUbk);
 	
 	
   	// If no ubook row exists, all ten output slots stay empty strings, but the employee lookup
   	// still runs and can still fail.
   	if(ubk != null)
 	{
 		preN = Prename.getAbb(ubk.getPreName());
   		firstN = ubk.getFirstName();
  		lastN = ubk.getLastName();
  		refN = ubk.getReferenceNo();
 		empId = ubk.getEmployeeID();
 		bkNo = ubk.getBookNo();
 		bkType = ubk.getBookType();
 		sect = ubk.getSection();
 		branc = ubk.getBranch();
 		
		PrimaryKey prkBP = new PrimaryKey();
		prkBP.addKey("yyyy", year);
		prkBP.addKey("bookNo", bookNumber);
		// The bookpool is read a second time only to fill slot 9 with the send date.
		BookpoolBean bp = (BookpoolBean)this.bpFile.equal(prkBP);
		if(bp != null)
		{
	  		sDate = bp.getSendDocDate();
  		}
 	}
	
	PrimaryKey prkEmp = new PrimaryKey();
	prkEmp.addKey("employeeNo", signature);
 	EmployeeBean emp = (EmployeeBean) this.empFile.equal(prkEmp);
 	String bookType[] = new String[10];
 	if(emp != null)
 	{
 		String sect1 = ""; 		
   		sect1 = emp.getSection();
		System.out.println("section check 1 : "+ sect1 + "   2. hboFile.section = "+  sect);
 		// The section comparison runs only on the reply path and only when isPostbook returns
 		// false; for example, with flag 0 and a book whose number gives 34, the sections must
 		// agree.
 		if( (flag == 0) &&  !isPostbook(bkNo))
 		{
	 		if(!M.match(4, sect1, 0, sect, 0))
 			{
 				throw new Exception(M.stou("หนังสือ เลขที่ " + bkNo + " ไม่ใช่ของส่วนงาน " + sect1));
 			}
			// Slot layout: 0 book number, 1 book type, 2 reference number, 3 employee ID from the
			// ubook row, 4 section, 5 branch, 6 prename abbreviation, 7 first name, 8 last name, 9
			// send date; both branches fill it the same way.
			bookType[0] = bkNo;
			bookType[1] = bkType;
			bookType[2] = refN;
			bookType[3] = empId;
			bookType[4] = sect;
			bookType[5] = branc;
			bookType[6] = preN;
			bookType[7] = firstN;
			bookType[8] = lastN;
			bookType[9] = sDate;

		}		
		else
		{
			bookType[0] = bkNo;
			bookType[1] = bkType;
			bookType[2] = refN;
			bookType[3] = empId;
			bookType[4] = sect;
			bookType[5] = branc;
			bookType[6] = preN;
			bookType[7] = firstN;
			bookType[8] = lastN;
			bookType[9] = sDate;
		}
 	}
 	else
  	{
  		// A missing employee record fails on both paths, even when the book itself was found.
  		throw new Exception("ไม่พบข้อมูลพนักงาน รหัส " + signature);
  	}
	return bookType;
  }
  
  // book numbers whose leading number is above 10, except 34, count as post books
  boolean isPostbook(String bookNo)
  {
  	boolean chk = false;
  	// Examples: cb of 11 or 35 gives true, while 10 and 34 give false.
  	int cb = M.ctoi(bookNo);
 	if( (cb > 10) && (cb != 34) )
 	{
 		chk = true;
  	}
  	return chk;
  }
  
   public static void main(String args[])
   {
   	try
   	{
   		 System.out.println("====>>start date " + DateInfo.sysDate()+" time "+ DateInfo.sysTime(6));
 		System.out.println("--------- Test SearchForBookDialog ---------"); 
   		SearchForBookDialog bok = new SearchForBookDialog();
   		UserInfo u = UserInfo.getInstance();
   		// Sample run on the post-book path for book 000001 of year 2560, signed by employee
   		// 9002565, printing each returned slot.
   		String prp[] = {"000001", "2560", "true"};
   		Object param[] = new Object[2];
   		param[0] = prp; 		
   		param[1] = "9002565"; 
   		Result re = bok.execute(u, param); 
   		String[] data = (String[]) re.value();
   		System.out.println("****data length : "+ data.length);
   		 for(int i=0; i<data.length; i++)
 		 {
  		 	System.out.println(">>i "+i+" = "+data[i]);
   	 	}
   		System.out.println("====>>end date " + DateInfo.sysDate()+" time "+ DateInfo.sysTime(6));
   	}
 	catch(Exception e)
   	{
   		e.printStackTrace();
   	} 
  } 
}
