package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between AppnoBean and a Record of appno@cunderwrite.
public class AppnoRecord {
	public static Record getRecord(AppnoBean bean) {
		// The compiler does not check this layout name against AppnoBean's fields.
		return BeanRecord.toRecord(bean, "appno@cunderwrite");
	}

	public static AppnoBean getAppnoBean(Record record) {
		return (AppnoBean) BeanRecord.toBean(record, AppnoBean.class);
	}
}
