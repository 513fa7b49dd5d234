/*
 * Builds inform-book records for one branch and temporary policy number, as a Task that wraps its
 * outcome in a Result. execute checks for four strings, and searchInformBook collects
 * year-plus-book keys from region_informbook in cunderwrite. Each key is split back into a
 * four-character year and a book number for GetInformBook.getInformBook. Failures become a Result
 * carrying the message, with the UnwException status for known errors and -1 for any other
 * exception.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.underwrite.MiscFnc;

/**
 * Function : รับข้อมูลเพื่อทำการแจ้งงาน
 * Input    : String[] input
 *              input[0] = regionCode
 *              input[1] = policyType
 *              input[2] = branch
 *              input[3] = tempPolicyNo
 * Output   : Vector of GetInformBook.getInformBook results
 */

public class SearchInformBook implements Task {

	public Result execute(Object input) {

    System.out.println("** SearchInformBook **");
    Result result;
    Vector data = null;

    try {

      // Bad input raises UnwException with status 1, which the first catch turns into a Result
      // with status 1.
      if(!MiscFnc.checkStringArray(input, 4))
        throw new UnwException(UT.INVALID_PARAMETER+
                               " <String regionCode, String policyType, String branch, String tempPolicyNo>", 1);

      String[] str = (String[])input;
      String regionCode = str[0];
      String policyType = str[1];
      String branch     = str[2];
      String tempPolicyNo = str[3];

      Vector bookNo = searchInformBook(regionCode, policyType, branch, tempPolicyNo);

      Vector informBook = new Vector();

      GetInformBook get = new GetInformBook();

      for(int i=0; i<bookNo.size(); i++) {
        String str1 = bookNo.elementAt(i).toString();
        // The first four characters are taken as yyyy and the rest as bookNo, matching how
        // searchInformBook joins them. A key shorter than four characters throws here and ends
        // with status -1.
        informBook.addElement(get.getInformBook(regionCode, policyType, str1.substring(0, 4), str1.substring(4)));
      }

			// Status 0 marks success. The Result holds one getInformBook result per book, in file
			// order.
			result = new Result(informBook, 0);
    }
    catch(UnwException ue) {
      System.out.println("U SearchInformBook : ue = "+ue.getMessage());
      result = new Result(ue.getMessage(), ue.getStatus());
    }
    catch(Exception ex) {
      System.out.println("X SearchInformBook : ex = "+ex.getMessage());
      result = new Result(ex.getMessage(), -1);
    }

    System.out.println("== SearchInformBook --> "+result.status()+" ==");
    return result;
	}


  private Vector searchInformBook(String regionCode, String policyType, String branch, String tempPolicyNo)
             throws Exception {

    Vector data = new Vector();

    Mrecord region_informbook = CFile.opens("cunderwrite", "region_informbook");

    region_informbook.start(1);

    // The loop stops at the first record whose branch or tempPolicyNo differs. No bookNo is
    // filtered out.
    for(boolean more = region_informbook.equal(branch+tempPolicyNo); more
         && region_informbook.get("branch").compareTo(branch) == 0
         && region_informbook.get("tempPolicyNo").compareTo(tempPolicyNo) == 0;
         more = region_informbook.next()) {

       data.addElement(region_informbook.get("yyyy")+region_informbook.get("bookNo"));
    }

    return data;
  }

}
