/*
 * Command-line runner and parameter check whose result method throws an Error whenever it is
 * called.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;

public class SearchPlanPolicy extends MrteUsr {

	/**
	 * Accepts only a string array of exactly the length checked here, four.
	 */
	public boolean paramOK(Object obj) {

		return CheckParam.checkStringArray(obj, 4);
	}

	@Override
	public Object result(Object obj) throws Exception {

		throw new Error("Unresolved compilation problems: \n\tThe method searchNameByLastname(String) is undefined for the type PolicyData\n\tThe method searchOrdmastByNameID(String) is undefined for the type PolicyData\n\tThe method searchIndmastByNameID(String) is undefined for the type PolicyData\n");

	}

	/**
	 * Builds a four-string sample and calls result; an Error is not an Exception, so the catch
	 * does not handle it and it leaves main.
	 */
	public static void main(String[] args) {

		try {

			SearchPlanPolicy ss = new SearchPlanPolicy();

			String[] obj = { "O", "DG6",
					M.stou("ชื่อ1914478"), M.stou("นามสกุล1914478") };

			ss.result(obj);

		} catch (Exception e) {

			System.out.println("Error : " + e.getMessage());

		}

	}

}
