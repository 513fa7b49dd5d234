/*
 * Remote task that accepts any argument, ignores it, and returns BookNumber.getLetterNumber().
 */
package rte.bl.underwrite.hdcard;

import rte.Mrte;
import rte.bl.underwrite.book.BookNumber;

public class GetLetterNumber extends Mrte {
	public boolean paramOK(Object o) {
		return true;
	}
	public Object result(Object o) throws Exception {
		return BookNumber.getLetterNumber();
	}
}
