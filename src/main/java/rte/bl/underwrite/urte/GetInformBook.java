package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.underwrite.MiscFnc;
import utility.underwrite.UNW;

/**
 * Expects a String[4] {branch, user, yyyy, bookNo}; status 0 on success, 2 when the book is
 * absent, -1 on other errors.
 */
public class GetInformBook implements Task {

	public Result execute(Object arg0) {
		System.out.println("** GetInformBook **");
		Object result = null;
		Result rte = null;

		try{
			if( !MiscFnc.checkStringArray(arg0, 4) ){
				System.out.println("parameter = " + arg0.getClass().getName() );
				throw new UnwException(UT.INVALID_PARAMETER + " <See source code>",
									1);
			}

			String[] option = (String[])arg0;
			result = getInformBook(option[0], option[1], option[2], option[3]);

			rte = new Result(result, 0);
		}catch(UnwException ue){
			System.out.println("U GetInformBook : ue = " + ue.getMessage());
			rte = new Result(ue.getMessage(), ue.getStatus());
		}catch(Exception ex){
			System.out.println("X GetInformBook : ex = " + ex.getMessage());
			rte = new Result(ex.getMessage(), -1);
		}

		// rte is always set here because both catch blocks assign it.
		System.out.println("== GetInformBook --> " + rte.status() + " ==");
		return rte;
	}

	/**
	 *
	 * Return everything to view in InformBook in one round.
	 *
	 * Thear are	-> information of insured person or Client.
	 * 				-> information of informbook
	 * 				-> information of informdetail
	 *
	 * @param branch
	 * @param user		not used
	 * @param yyyy
	 * @param bookNo
	 * @return			Vector of 4 elements
	 * 					[0] : bytes of the informbook record
	 * 					[1] : String name of client
	 * 					[2] : String sale structure String
	 * 					[3] : Vector[3]
	 * 							[0] : Contact doc language
	 * 							[1] : Inform language
	 * 							[2] : Later language
	 * 						each index have eliment is a String
	 * 						if there are lines in each type this will concect thoseone by '#'
	 * @throws Exception
	 */
	Vector getInformBook(String branch, String user, String yyyy, String bookNo)
	throws Exception {
		System.out.println("Get for " + branch + " " + yyyy + " " + bookNo);

		Vector informVec = new Vector();
		Mrecord informBook;
		informBook = CFile.opens("cunderwrite", "region_informbook");

		// A missing book fails with status 2 before any other table is read.
		if( !informBook.equal(branch + yyyy + bookNo))
			throw new UnwException(UT.DATA_NOT_FOUND, 2);

		Record nsRecord = URTE.getNsRecord(informBook.get("tempPolicyNo"));
		Mrecord informDetail = CFile.opens("cunderwrite", "region_informdetail");
		String salStr = URTE.getSaleStruct(informBook.get("tempPolicyNo"));

		Vector[] langVec = new Vector[3];

		/*	langVec[0]		Contact Doctore.
		 *	langVec[1]		Inform
		 *	langVec[2]		Later
		 */
		for(int i=0; i<langVec.length; i++)
			langVec[i] = new Vector();

		String letType;
		// Details are keyed by tempPolicyNo plus bookNo, not by branch and year.
		boolean found = informDetail.equalGreat(informBook.get("tempPolicyNo") + informBook.get("bookNo")) ;
        String lines;
        int idx = -1;

		while( found &&
				informDetail.get("tempPolicyNo").compareTo(informBook.get("tempPolicyNo")) == 0 &&
				informDetail.get("bookNo").compareTo(informBook.get("bookNo")) == 0 ){

			idx = -1;
			letType = informDetail.get("type");

			if(letType.compareTo("C") == 0) idx = 0; 
			else if(letType.compareTo("I") == 0) idx = 1; 
			else idx = 2;

			// Line "01" starts a new text; following lines are appended to it with '#', e.g. "a",
			// "b" gives "a#b".
			if( informDetail.get("lineNo").compareTo("01") == 0 )
				langVec[idx].addElement(  informDetail.get("text")  );

			else{	//	Concatting line
				// A continuation line with no preceding "01" in its group throws on an empty
				// Vector.
				lines = langVec[idx].elementAt(langVec[idx].size() - 1).toString();
				langVec[idx].setElementAt(lines + "#" + 
						                  informDetail.get("text"),
										  langVec[idx].size() - 1);
			}

			found = informDetail.next();
		}

		informVec.addElement(informBook.copy().getBytes());
		informVec.addElement(UNW.getFullName(nsRecord.copy()));
		informVec.addElement(salStr);
		informVec.addElement(langVec);

		return informVec;
	}

}
