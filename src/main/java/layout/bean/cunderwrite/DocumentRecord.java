/*
 * getRecord builds a generic Record through BeanRecord, then copies each named field into a new
 * DocumentRecord so callers receive this subclass.
 */
package layout.bean.cunderwrite;

import manit.Layout;
import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// A Record of document@cunderwrite made from a DocumentBean, and back.
public class DocumentRecord extends Record {
	public DocumentRecord(Layout layout) {
		super(layout);
	}

	public static DocumentRecord getRecord(DocumentBean bean) {
		Record r = BeanRecord.toRecord(bean, "document@cunderwrite");
		if (r == null)
			return null;
		// The new record reuses the generic record's layout, so the loop sets exactly the fields
		// that layout names.
		DocumentRecord x = new DocumentRecord(r.layout());
		String[] f = r.layout().fieldName();
		for (int i = 0; i < f.length; i++)
			x.set(f[i], r.get(f[i]));
		return x;
	}

	public static DocumentBean getDocumentBean(Record record) {
		return (DocumentBean) BeanRecord.toBean(record, DocumentBean.class);
	}
}
