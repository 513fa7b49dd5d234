/*
 * Builds the pre-book view that GetBook returns for fixed arguments and renders pages 0 through
 * the last page into /tmp/test.pdf. chmod 777 opens the file to all users, and any exception
 * prints only its message.
 */
import java.io.FileOutputStream;

import manit.Mview;

import thaipaiboon.pdf.Ppdf;

import underwrite.book.GetBook;

public class SearchCaPdfTest {
	SearchCaPdfTest() {
		try {
			Mview mView; 
			mView = GetBook.getPreBookView(true,"2556", "000114");
			Ppdf ppdf = new Ppdf(new FileOutputStream("/tmp/test.pdf"));
			Runtime.getRuntime().exec("chmod 777 /tmp/test.pdf");
			ppdf.render(mView, 0, mView.getPageCount()-1) ;					
		}
		catch (Exception ex) {
			System.out.println(ex.getMessage());
		}				
	}
	
	public static void main(String args[]){
		new SearchCaPdfTest();
	}
	
}
