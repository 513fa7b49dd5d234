package layout.bean.cbranch.bpc;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between SubrangeBean and a Record of subrange@cbranch.
public class SubrangeRecord {
	public static Record getRecord(SubrangeBean bean) {
		// The layout is selected by this name alone, so it must stay subrange@cbranch.
		return BeanRecord.toRecord(bean, "subrange@cbranch");
	}

	public static SubrangeBean getSubrangeBean(Record record) {
		return (SubrangeBean) BeanRecord.toBean(record, SubrangeBean.class);
	}
}
