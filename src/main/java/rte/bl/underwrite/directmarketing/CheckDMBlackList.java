/*
 * Splits a batch of colon-separated applicant strings into those whose first and last name match a
 * blacklist entry and those that do not. It returns a Vector that holds the matched list first and
 * the unmatched list second, each in input order.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmblacklistBean;

import manit.M;

import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.DmblacklistDAO;

public class CheckDMBlackList extends MrteUsr
{
    public boolean paramOK(Object o)
    {
        return o instanceof Vector;
    }

    public Object result(Object o) throws Exception
    {
        Vector vdata = (Vector)o;
        Vector vall = new Vector();
        Vector vblack = new Vector();
        Vector vnot = new Vector();
        DmblacklistDAO blackDAO = new DmblacklistDAO(user);
        for(int i = 0; i < vdata.size(); i++)
        {
            String str = (String)vdata.get(i);
            // Fields 3 and 4 are the first and last name, each padded with spaces to 30 characters
            // for the key; String.split drops trailing empty fields, so a string with an empty
            // last name and nothing after it fails with an index error.
            String arr[] = str.split(":");
            String firstName = arr[3] + M.clears(' ', 30 - arr[3].length());
            String lastName = arr[4] + M.clears(' ', 30 - arr[4].length());
            PrimaryKey pk = new PrimaryKey();
            pk.addKey("firstName", firstName);
            pk.addKey("lastName", lastName);
            pk.setKeyNumber(0);
            // Any bean found under key 0 for that name pair counts as blacklisted; null means the
            // name is not listed.
            DmblacklistBean bk = (DmblacklistBean)blackDAO.equal(pk);
            if(bk != null)
                vblack.add(str);
            else
                vnot.add(str);
        }

        vall.add(vblack);
        vall.add(vnot);
        return vall;
    }

    public CheckDMBlackList()
    {
    }
}
