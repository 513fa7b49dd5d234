/*
 * Renders a pre-book view for the two strings in the input list into a PDF in a fixed web folder,
 * named after the second string. The output file is opened, given mode 644 by an external chmod,
 * and then filled with every page. The outcome is reported as a Result of OK, no input or Error.
 */
package rte.bl.underwrite.preunderwrite;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import manit.Mview;
import manit.rte.Result;
import manit.rte.Task;

import thaipaiboon.pdf.Ppdf;

import underwrite.book.GetBook;

public class SearchCaPdf implements Task {
public SearchCaPdf() {
	super();
}
public Result execute(Object input) {
	try {
		List list =  (ArrayList)input ;
		String status = "";
		// A non-empty list still needs two elements; a one-element list throws at get(1) and is
		// reported as Error.
		if(list.size() > 0)
		{
			System.out.println("show >"+(String)list.get(0)+"  "+(String)list.get(1));
			Mview cavire1 = GetBook.getPreBookView(true, (String)list.get(0), (String)list.get(1));
			System.out.println(">>>>>>>>> BINGO == "+cavire1.getPageCount());
		
			String pdfPath = pdfPathInFolder("/opt/apache-tomcat-6.0.29/webapps/UnderwriteCa/CaUnderWritePdf/", (String)list.get(1)+".pdf");
			Ppdf ppdf=new Ppdf(new FileOutputStream(pdfPath));	
			// pass the path as a single argument so it is never split into extra arguments
			java.lang.Runtime.getRuntime().exec(new String[]{"chmod", "644", pdfPath});
			// Page numbers are zero-based, so 0 through getPageCount() - 1 covers the whole view.
			ppdf.render(cavire1, 0 , cavire1.getPageCount() -1  );
			status = "OK";
		}else{
			status = "no input";
		}
	
		return new Result(status, 0);
	}catch (Exception e) {
			// Any failure, including a rejected file name, becomes an Error result with code -1
			// instead of an exception.
			return new Result("Error", -1);
	}
}
/**
 * Canonicalises both paths and rejects a name that resolves outside the folder, e.g. ../x.pdf, but
 * returns the folder and name joined as given.
 */
private static String pdfPathInFolder(String folder, String fileName) throws IOException {
	File base = new File(folder).getCanonicalFile();
	File target = new File(base, fileName).getCanonicalFile();
	if (!target.getPath().startsWith(base.getPath() + File.separator)) {
		throw new IOException("Invalid file name: " + fileName);
	}
	return folder + fileName;
}
}
