/*
 * Returns the header of a dispatch book as a three-element String array: send date, from-section
 * and to-section. These come from the book-year record found by CbranchData for the parsed year,
 * the padded section, type "H" and the book number. When no record is found, the zero placeholders
 * are returned unchanged.
 */
package rte.bl.underwrite.content;

import layout.bean.cbranch.BookYYYYBean;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CbranchData;

import utility.support.DateInfo;
import utility.support.TextUtility;

//param -> fromSection/H/bookNo/yyyy, e.g. 000/H/000008/2561
public class RteNSBookDetail extends MrteUsr {

  @Override
  public boolean paramOK(Object param) {
    return (param instanceof String);
  }

  @Override
  public Object result(Object param) throws Exception {
    
    // The second segment is not read; the book type is fixed to "H" below. A parameter with fewer
    // than four segments throws ArrayIndexOutOfBoundsException.
    String[] parB = param.toString().split("/");
    String fromSection = parB[0];
    fromSection = TextUtility.fillString(fromSection, 4, false);//"000" -> "0000"
    String bookNo = parB[2];
    String yyyy = parB[3];
    // Extra characters after the year are dropped, so "25612" becomes "2561".
    if(yyyy.length()>4){
        yyyy = yyyy.substring(0, 4);
    }
    
    String[] response = new String[]{"00000000","0000","0000"};
    CbranchData cbranchData = new CbranchData();
    BookYYYYBean bookYYYYBean = cbranchData.getBookYYYYByBook(user,yyyy,fromSection,"H",bookNo);
    if(bookYYYYBean!=null){
      response[0] = bookYYYYBean.getSendDate();
      response[1] = bookYYYYBean.getFromSection();
      response[2] = bookYYYYBean.getToSection();
    }
    
    return response;
  }

  	
	/**
	 * Manual run with a sample parameter, printing each field of the returned array.
	 */
	public static void main(String[] args) {
    try {
    	System.out.println("====>>start date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
    	System.out.println("--------- Test RteNSBookDetail ---------");
    	RteNSBookDetail rb = new RteNSBookDetail();
    	String par = "000/H/000008/2561";
    	String[] v = (String[]) rb.result(par);
    	System.out.println("****detail "+v.length);
    	for(int i=0;i<v.length;i++){
    		System.out.println("i "+i+" = "+v[i]);
    	}
		System.out.println("====>>end date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
		
	} catch (Exception e) {
		System.out.println("e = "+e.getMessage());
	}
}
}
