/*
 * Serves queries about sent and received DM renewal documents through the MrteUsr paramOK/result
 * pair. A Vector holding one element is taken as a policy number. A longer Vector is taken as a
 * document type and a send date, and the type is zero-padded to two characters. Both paths go
 * through SelectDmrenewpostCunderwrite and turn every row of the returned XTempList into a String
 * array of twelve fields. They return all those arrays in one Vector.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectDmrenewpostCunderwrite;

import utility.cfile.XTempList;

public class ReportSendReceiveDocOpenFile extends MrteUsr
{

    public ReportSendReceiveDocOpenFile()
    {
    }

    /**
     * Accepts any Vector, whatever its size or element types; the String casts in result are where
     * wrong element types would fail.
     */
    public boolean paramOK(Object p)
    {
        if(p instanceof Vector)
            return true;
        else
            return false;
    }

    public Object result(Object p)
        throws Exception
    {
        System.out.println("in result");
        Vector vKey = (Vector)p;
        System.out.println((new StringBuilder("vKey size = ")).append(vKey.size()).toString());
        SelectDmrenewpostCunderwrite selPost = new SelectDmrenewpostCunderwrite();
        Vector vRes = new Vector();
        // Size 1 selects the policy lookup. Any other size takes the type/date path, which reads
        // only elements 0 and 1. An empty Vector therefore fails there, since Vector.get(0) throws
        // ArrayIndexOutOfBoundsException.
        if(vKey.size() == 1)
        {
            String policyNo = (String)vKey.get(0);
            XTempList xtPost = selPost.selectByPolicyNo(policyNo);
            for(boolean b = xtPost.first(); b; b = xtPost.next())
            {
                // Twelve fields in a fixed order, the same in both branches, so callers can read
                // columns by position: policyNo, payPeriod, type, seqNo, sendDate, receiveDate,
                // receiveName, rdNo, status, rejectDetail, comment, postDoc.
                String data[] = {
                    xtPost.get("policyNo"), xtPost.get("payPeriod"), xtPost.get("type"), xtPost.get("seqNo"), xtPost.get("sendDate"), xtPost.get("receiveDate"), xtPost.get("receiveName"), xtPost.get("rdNo"), xtPost.get("status"), xtPost.get("rejectDetail"), 
                    xtPost.get("comment"), xtPost.get("postDoc")
                };
                vRes.add(data);
            }

        } else
        {
            String type = (String)vKey.get(0);
            String sendDate = (String)vKey.get(1);
            // A one-character type is padded on the left, e.g. "5" becomes "05"; empty or longer
            // types pass through unchanged.
            if(type.length() == 1)
                type = (new StringBuilder("0")).append(type).toString();
            XTempList xtPost = selPost.selectByTypeSendDate(type, sendDate);
            for(boolean b = xtPost.first(); b; b = xtPost.next())
            {
                String data[] = {
                    xtPost.get("policyNo"), xtPost.get("payPeriod"), xtPost.get("type"), xtPost.get("seqNo"), xtPost.get("sendDate"), xtPost.get("receiveDate"), xtPost.get("receiveName"), xtPost.get("rdNo"), xtPost.get("status"), xtPost.get("rejectDetail"), 
                    xtPost.get("comment"), xtPost.get("postDoc")
                };
                vRes.add(data);
            }

        }
        // If no rows match, the Vector is returned empty, not null.
        return vRes;
    }
}
