package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DocumentBean and a Record of document@cunderwrite.
public class DocumentRecord {
	public static Record getRecord(DocumentBean bean) {
		return BeanRecord.toRecord(bean, "document@cunderwrite");
	}

	public static DocumentBean getDocumentBean(Record record) {
		return (DocumentBean) BeanRecord.toBean(record, DocumentBean.class);
	}
}
