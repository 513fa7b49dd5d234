package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between AreaBean and a Record of area@cunderwrite.
public class AreaRecord {
	public static Record getRecord(AreaBean bean) {
		// Nothing at compile time ties this layout name to AreaBean's fields.
		return BeanRecord.toRecord(bean, "area@cunderwrite");
	}

	public static AreaBean getAreaBean(Record record) {
		return (AreaBean) BeanRecord.toBean(record, AreaBean.class);
	}
}
