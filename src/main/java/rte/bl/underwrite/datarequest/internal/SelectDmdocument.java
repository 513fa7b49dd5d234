package rte.bl.underwrite.datarequest.internal;

import manit.Masic;
import manit.Mrecord;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CollectionData;

/**
 * Reads dmdocument of the cunderwrite schema: the documents of direct marketing policies.
 */
public class SelectDmdocument {
    private static final String TABLE = "dmdocument";
    private static final String SCHEMA = "cunderwrite";

    /** The documents whose key starts with key (policy + yy + mm). */
    public CollectionData getDmDocumentByYYmm(UserInfo user, String key) throws Exception {
        Mrecord m = Masic.opens(TABLE + "@" + SCHEMA);
        // m is opened only for its layout; finally closes it even when the search throws.
        try {
            // Searches key 0 with key as a prefix; when the table gives no layout, an empty Layout
            // is used instead of null.
            return new CollectionData(rte.search.MasicSearch.records(TABLE + "@" + SCHEMA, 0, key),
                m.layout() == null ? new manit.Layout() : m.layout());
        } finally {
            m.close();
        }
    }
}
