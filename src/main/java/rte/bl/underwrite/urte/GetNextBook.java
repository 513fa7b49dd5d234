/*
 * Hands out the next book number for a branch, year and book type as a Task, wrapping the value or
 * the error in a Result. execute checks for three strings and passes the first character of the
 * third as the book type. getNextBook advances a counter under a record lock and returns the value
 * read before the advance.
 */
package rte.bl.underwrite.urte;

import insure.UnwCondition;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.underwrite.MiscFnc;

public class GetNextBook implements Task {

    public Result execute(Object obj)
    {
        System.out.println("** GetNextBook **");
        String bookNo = null;
        Result r;
        try
        {
            // An UnwException keeps its own status in the Result; any other exception becomes
            // status -1, and success is status 0.
            if(!MiscFnc.checkStringArray(obj, 3))
                throw new UnwException(
                            UT.INVALID_PARAMETER + " <String[]{branch, yyyy, bookType}>", 1
                        );     
            String [] param = (String []) obj;
            bookNo = getNextBook(param[0], param[1], param[2].charAt(0));
            r = new Result(bookNo, 0);
        }
        catch(UnwException ue)
        {
            System.out.println("U GetNextBook : ue = " + ue.getMessage());
            r = new Result(ue.getMessage(), ue.getStatus());
        }
        catch(Exception ex)
        {
            System.out.println("X GetNextBook : ex = " + ex.getMessage());
            r = new Result(ex.getMessage(), -1);
        }

        System.out.println("== GetNextBook --> " + r.status() + " ==");
        return r;
    }

    /**
     * Book types accepted by getNextBook; any other character is rejected before a file is opened.
     */
    private String type = "HBP"; 

    String getNextBook(String br, String yyyy, char bookType) throws Exception
    {
        System.out.println("- GetNextBook : for " + br + " bookType= " + bookType);

        if(type.indexOf(bookType) < 0)
            throw new UnwException(M.stou("\u00bb\u00c3\u00d0\u00e0\u00c0\u00b7\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));

        String bookNo = "00000";
        Mrecord fbbook = null;
        // Type 'B' at a metro branch draws from one shared region_tmpbook counter. Every other
        // case uses the branch's own bbookno table, keyed by yyyy plus the type, e.g. "2024B".
        if((bookType == 'B' && UnwCondition.isMetroBranch(br)) 
        ) {
            System.out.println("metro inform book");
            fbbook = CFile.opens("cunderwrite", "region_tmpbook");   
            fbbook.lock();
            if(fbbook.first()) {
                bookNo = fbbook.get("nextBookNo");
                fbbook.set("nextBookNo",M.inc(bookNo));
                CFile.update(fbbook);
            }else { // for first time run
                // With no record yet, the first number is "T0001" and its successor is inserted.
                bookNo = "T0001";
                fbbook.set("nextBookNo",M.inc(bookNo));
                CFile.insert(fbbook);
            }
            System.out.println("YYYYYYY1 -- " + bookNo);
            fbbook.release();
        } else {
            System.out.println("other type of book");
            fbbook = CFile.opens("bra" + br, "bbookno" + br);
            System.out.println("1");
            fbbook.lock();
            System.out.println("2");
            // When no record exists for this key, nothing is written and bookNo keeps "00000".
            if(fbbook.equal(yyyy+""+bookType))
            {
                System.out.println("3");
                bookNo = fbbook.get("bookNumber");
                fbbook.set("bookNumber",M.inc(bookNo));
                CFile.update(fbbook);
                System.out.println("4");
            }
            System.out.println("5");
            fbbook.release();
            System.out.println("6");
        }
        // Throws status 2 when M.itis(bookNo, '0') holds, which covers that untouched default.
        if(M.itis(bookNo, '0'))
            throw new UnwException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00aa\u00e8\u00c7\u00a7\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd ") + bookType + "/" + yyyy, 2);
        System.out.println("Book no = " + bookNo);
        return bookNo;
    }
}
