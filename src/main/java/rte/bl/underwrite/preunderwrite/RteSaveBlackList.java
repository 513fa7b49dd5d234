/*
 * Saves underwriting blacklist entries. execute unpacks an Object[] request, uses the numeric type
 * to pick one of four record files, and passes the action code and a positional String[] to the
 * matching save method. Each save method opens its file and inserts on "N". For any other action
 * it first finds the key in data[0], then updates on "U" or deletes otherwise. The sale path also
 * keeps a second file of per-application comments keyed by sale code and rewrites it along with
 * the sale header. A true or false result becomes code 1 or 0, and an exception becomes -1.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

/**
 * <pre>
 * Class : RteSaveBlackList
 * Send Object : Object[] { String action, Integer type, String[] data, Vector comments (optional) }
 * action N=new, U=update, anything else=delete
 * type 0=Province,1=Branch,2=Sale,3=Hospital
 * Return Object : 1 when saved, 0 when not saved, -1 on error
 * </pre>
 */
public class RteSaveBlackList implements Task{
    /**
     * A String[] passes the Object[] check on obj[2]. Any other Object[] fails the String[] cast,
     * and the catch turns that into -1. Input with fewer than three elements raises an index
     * exception and also gives -1.
     */
    public Result execute(Object input) {
        boolean ret = false;
        try
        {
            Object[] obj = (Object[]) input;
            Vector v = new Vector();
            if(obj[0] instanceof String && obj[1] instanceof Integer && obj[2] instanceof Object[])
            {
                String action = (String)obj[0];
                int type = ((Integer)obj[1]).intValue();
                String[] data = (String[])obj[2];
                // Without a fourth element v stays an empty Vector, so saveSale runs its comment
                // loops zero times instead of failing on null.
                if(obj.length > 3) v = (Vector)obj[3];
                // A type outside 0 to 3 matches no case, so ret stays false and the caller gets 0,
                // not an error.
                switch (type)
                {
                    case 0: ret = saveProvince(action,data); break;
                    case 1: ret = saveBranch(action,data); break;
                    case 2: ret = saveSale(action,data,v); break;
                    case 3: ret = saveHospital(action,data); break;
                }
            }
            else
                throw new Exception(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
        }
        catch (Exception e) {
            // Exceptions thrown inside the save methods, including their own failure texts, reach
            // the caller as the Result message with code -1.
            return new Result(e.getMessage(),-1);
        }
        return new Result("",ret ? 1 : 0);
    }
    
    /**
     * data holds provinceName, recordDate, blackListCode, employeeID, comment and reserve at
     * indexes 0 to 5, so N and U need six elements.
     */
    boolean saveProvince(String action,String[] data) throws Exception
    {
        boolean ret = false;
        Mrecord rec = Masic.opens("provinceblacklist@cunderwrite");
        if(action.compareTo("N") == 0)
        {
            // Only the text before the first colon is stored as the key, trimmed, so "North : 50"
            // stores "North".
            rec.set("provinceName",data[0].split(":")[0].trim());
            rec.set("recordDate",data[1]);
            rec.set("blackListCode",data[2]);
            rec.set("employeeID",data[3]);
            rec.set("comment",data[4]);
            rec.set("reserve",data[5]);
            
            if(rec.insert())
                ret = true;
        }
        else
        {
            // When no record matches the key, the file is left unchanged and false is returned.
            if(rec.equal(data[0].split(":")[0]))
            {
                // U leaves provinceName as found and rewrites only the other five fields.
                if(action.compareTo("U") == 0)
                {
                    rec.set("recordDate",data[1]);
                    rec.set("blackListCode",data[2]);
                    rec.set("employeeID",data[3]);
                    rec.set("comment",data[4]);
                    rec.set("reserve",data[5]);
                    
                    if(rec.update())
                        ret = true;
                }
                else
                {
                    if(rec.delete())
                        ret = true;
                }
            }
        }
        
        return ret;
    }
    
    /**
     * Branch data order is branchCode, province, recordDate, blackListCode, comment, employeeID,
     * with comment before employeeID, unlike the province layout.
     */
    boolean saveBranch(String action,String[] data) throws Exception
    {
        boolean ret = false;
        Mrecord rec = Masic.opens("branchblacklist@cunderwrite");
        if(action.compareTo("N") == 0)
        {
            rec.set("branchCode",data[0]);
            rec.set("province",data[1]);
            rec.set("recordDate",data[2]);
            rec.set("blackListCode",data[3]);
            rec.set("comment",data[4]);
            rec.set("employeeID",data[5]);
            
            if(rec.insert())
                ret = true;
        }
        else
        {
            if(rec.equal(data[0]))
            {
                if(action.compareTo("U") == 0)
                {
                    // branchCode is written back with the same data[0] that found the record, so
                    // the key does not change on U.
                    rec.set("branchCode",data[0]);
                    rec.set("province",data[1]);
                    rec.set("recordDate",data[2]);
                    rec.set("blackListCode",data[3]);
                    rec.set("comment",data[4]);
                    rec.set("employeeID",data[5]);
                    
                    if(rec.update())
                        ret = true;
                }
                else
                {
                    if(rec.delete())
                        ret = true;
                }
            }
        }
        
        return ret;
    }
    
    /**
     * data holds saleCode, first name, last name, branchName, province, recordDate, blackListCode
     * and employeeID at 0 to 7. A delete also needs applicationNo at 8 and yymm at 9. Each comment
     * element is a String[] read at indexes 1, 2 and 4 to 7; indexes 0 and 3 are not read. rec is
     * the sale header file and mco the comment file.
     */
    boolean saveSale(String action,String[] data,Vector comment) throws Exception
    {
        boolean ret = false;
        // Unlike the other three methods, the sale files are opened through CFile.opens rather
        // than Masic.opens.
        Mrecord rec = CFile.opens("salesblacklist@cunderwrite");
        Mrecord mco = CFile.opens("blacklistcomment@cunderwrite");
        if(action.compareTo("N") == 0)
        {
            // An N for a sale code that already exists becomes an update of that header instead of
            // a second insert.
            if(rec.equal(data[0]))
            {
                rec.set("recordDate",data[5]);
                rec.set("saleFirstName",data[1]);
                rec.set("saleLastName",data[2]);
                rec.set("branchName",data[3]);
                rec.set("province",data[4]);
                rec.set("blackListCode",data[6]);
                rec.set("employeeID",data[7]); 
                // On N, status is set to "Y". The U branch below never touches status.
                rec.set("status","Y");
                if(!rec.update()) throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 \u00c5\u00a7\u00e1\u00bf\u00e9\u00c1 update \u00c7\u00d1\u00b9\u00b7\u00d5\u00e8\u00c7\u00d1\u00b9\u00b7\u00d6\u00a1\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8 "));
                ret = true;
                int i = 0;
                // This test is true only when great lands on a comment whose saleCode is this
                // sale, meaning the sale already has comments to replace.
                if(mco.great(data[0]) && mco.get("saleCode").equals(data[0]))
                {
                    // replace all existing comments of this sale
                    boolean r = mco.equalGreat(data[0]);
                    // The loop stops at the first record with another saleCode or at the end of
                    // the file, so it clears only the run of comments keyed by this sale.
                    while(r && mco.get("saleCode").equals(data[0]))
                    {
                        mco.delete();
                        r = mco.next();
                    }
                    for(i = 0;i < comment.size();i++)
                    {
                        int a = 0;
                        String[] c = (String[])comment.elementAt(i);
                        mco.set("saleCode",data[0]);
                        mco.set("applicationNo",c[1]);
                        mco.set("yymm",c[2]);
                        // sequence is renumbered from 1 on every save, so three comments always
                        // get "1", "2" and "3", whatever numbers they had before.
                        mco.set("sequence",""+(i+1));
                        mco.set("comment",c[4]);
                        mco.set("recordDate",c[5]);
                        mco.set("recordName",c[6]);
                        mco.set("releaseDate",c[7]);
                        // When the comment Vector is empty, ret keeps the true set after the
                        // header update, so an N on an existing sale with no comments reports 1.
                        ret = mco.insert();
                        System.out.println("update comment ="+ret);
                        if(!ret) throw new Exception(M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 comment \u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8 U"));
                    }
                }
                else
                {

                    // No comments exist yet for this sale, so the new ones are inserted without a
                    // delete pass.
                    for(i = 0;i < comment.size();i++)
                    {
                        int a = 0;
                        String[] c = (String[])comment.elementAt(i);
                        mco.set("saleCode",data[0]);
                        mco.set("applicationNo",c[1]);
                        mco.set("yymm",c[2]);
                        mco.set("sequence",""+(i+1));
                        mco.set("comment",c[4]);
                        mco.set("recordDate",c[5]);
                        mco.set("recordName",c[6]);
                        mco.set("releaseDate",c[7]);
                        ret = mco.insert();
                        System.out.println("inseart comment ="+ret);
                        if(!ret) throw new Exception(M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 comment \u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8 I"));
                    }
                }
            }
            else
            {
                rec.set("saleCode",data[0]);
                rec.set("saleFirstName",data[1]);
                rec.set("saleLastName",data[2]);
                rec.set("branchName",data[3]);
                rec.set("province",data[4]);
                rec.set("recordDate",data[5]);
                rec.set("blackListCode",data[6]);
                rec.set("employeeID",data[7]);
                rec.set("status","Y");
                // A failed header insert throws before any comment is written, so the caller sees
                // -1.
                if(!rec.insert()) throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 \u00c5\u00a7\u00e1\u00bf\u00e9\u00c1 salesblack "));
                int i = 0;
                for(i = 0;i < comment.size();i++)
                {
                    String[] c = (String[])comment.elementAt(i);
                    mco.set("saleCode",data[0]);
                    mco.set("applicationNo",c[1]);
                    mco.set("yymm",c[2]);
                    mco.set("sequence",""+(i+1));
                    mco.set("comment",c[4]);
                    mco.set("recordDate",c[5]);
                    mco.set("recordName",c[6]);
                    mco.set("releaseDate",c[7]);
                    if(!mco.insert()) throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 \u00c5\u00a7\u00e1\u00bf\u00e9\u00c1 blacklistcomment "));
                }
                // ret is set only after every comment insert has succeeded, because any failed
                // insert throws first.
                ret = true;
            }
        }
        else
        {
            // U and delete both need the sale header to exist. Otherwise ret stays false and 0 is
            // returned.
            if(rec.equal(data[0]))
            {
                if(action.compareTo("U") == 0)
                {
                    rec.set("saleFirstName",data[1]);
                    rec.set("saleLastName",data[2]);
                    rec.set("branchName",data[3]);
                    rec.set("province",data[4]);
                    rec.set("recordDate",data[5]);
                    rec.set("blackListCode",data[6]);
                    rec.set("employeeID",data[7]);
                    
                    // Comments are replaced only when the header update succeeds. A failed update
                    // returns 0 and leaves the comment file as it was.
                    if(rec.update())
                    {
                        ret = true;
                        // As on N, every comment of the sale is deleted and the Vector is written
                        // back, so an empty Vector leaves the sale with no comments.
                        boolean r = mco.equalGreat(data[0]);
                        while(r && mco.get("saleCode").equals(data[0]))
                        {
                            mco.delete();
                            r = mco.next();
                        }
                        
                        for(int i = 0;i < comment.size();i++)
                        {
                            String[] c = (String[])comment.elementAt(i);
                            mco.set("saleCode",data[0]);
                            mco.set("applicationNo",c[1]);
                            mco.set("yymm",c[2]);
                            mco.set("sequence",""+(i+1));
                            mco.set("comment",c[4]);
                            mco.set("recordDate",c[5]);
                            mco.set("recordName",c[6]);
                            mco.set("releaseDate",c[7]);
                            if(!mco.insert()) throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 \u00c5\u00a7\u00e1\u00bf\u00e9\u00c1 blacklistcomment "));
                        }
                    }
                    
                }
                else
                {
                    // delete the comments of one application, then the sale itself once it has no comments left
                    boolean r = mco.equalGreat(data[0]+data[8]+data[9]);
                    // The search key is saleCode, applicationNo and yymm joined with no separator,
                    // so "S01", "A12" and "X9" give "S01A12X9". Each field is then compared on its
                    // own, so the loop stops at the first comment of another application.
                    while(r && mco.get("saleCode").equals(data[0]) && mco.get("applicationNo").equals(data[8]) && mco.get("yymm").equals(data[9]))
                    {
                        // ret ends as the result of the last comment delete. If nothing matched it
                        // stays false.
                        ret = mco.delete();
                        r = mco.next();
                    }
                
                    // The header is deleted only when no comment with this saleCode remains,
                    // either because great finds nothing or the record it finds belongs to another
                    // sale. ret then becomes the header delete result.
                    if(!mco.great(rec.get("saleCode")) || !mco.get("saleCode").equals(rec.get("saleCode")))
                    {
                        int i = 0;
                        ret = rec.delete();
                    }
                }
            }
        }
        
        return ret;
    }
    
    /**
     * data holds doctorName, hospitalName, recordDate, blackListCode, employeeID and comment at
     * indexes 0 to 5.
     */
    boolean saveHospital(String action,String[] data) throws Exception
    {
        boolean ret = false;
        Mrecord rec = Masic.opens("hospitalblacklist@cunderwrite");
        if(action.compareTo("N") == 0)
        {
            rec.set("doctorName",data[0]);
            rec.set("hospitalName",data[1]);
            rec.set("recordDate",data[2]);
            rec.set("blackListCode",data[3]);
            rec.set("employeeID",data[4]);
            rec.set("comment",data[5]);
            
            if(rec.insert())
                ret = true;
        }
        else
        {
            // The record is found by doctorName alone, and on U that same value is written back to
            // doctorName.
            if(rec.equal(data[0]))
            {
                if(action.compareTo("U") == 0)
                {
                    rec.set("doctorName",data[0]);
                    rec.set("hospitalName",data[1]);
                    rec.set("recordDate",data[2]);
                    rec.set("blackListCode",data[3]);
                    rec.set("employeeID",data[4]);
                    rec.set("comment",data[5]);
                    
                    if(rec.update())
                        ret = true;
                }
                else
                {
                    if(rec.delete())
                        ret = true;
                }
            }
        }
        
        return ret;
    }
}
