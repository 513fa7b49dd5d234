package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ConcludeforserviceBean and a Record of concludeforservice@cunderwrite.
public class ConcludeforserviceRecord {
	public static Record getRecord(ConcludeforserviceBean bean) {
		return BeanRecord.toRecord(bean, "concludeforservice@cunderwrite");
	}

	public static ConcludeforserviceBean getConcludeforserviceBean(Record record) {
		return (ConcludeforserviceBean) BeanRecord.toBean(record, ConcludeforserviceBean.class);
	}
}
