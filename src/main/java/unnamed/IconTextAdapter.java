package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter used to display icons in combo boxes
 */
public class IconTextAdapter extends BaseAdapter {

	/**
	 * Defines an icon/text object
	 */
	public interface IconTextItem
	{
		/**
		 * Returns the icon of this item
		 *
		 * @return the icon resource of this item
		 */
		int getIconRes();

		/**
		 * Returns the text of this item
		 *
		 * @return the text to display for the item
		 */
		String getText();
	}

	/**
	 * Caches the row's views so findViewById runs only when a view is inflated.
	 */
	private static class ViewHolder
	{
		public ImageView icon;
		public TextView label;
	}

	public List<? extends IconTextItem> items;
	public LayoutInflater inflater;
	public int layoutRes;
	public int imageId;
	public int textId;
	public int dropDownLayoutRes;
	public int dropDownImageId;
	public int dropDownTextId;
	public boolean useDropDown;

	/**
	 * Creates a new instance of an icon text adapter
	 *
	 * @param inflater           the inflater to use
	 * @param layoutRes          the layout resource for items
	 * @param imageId            the image view id to populate
	 * @param textId             the text view id to populate
	 * @param items              the items to display
	 */
	public IconTextAdapter(LayoutInflater inflater, int layoutRes, int imageId, int textId, List<? extends IconTextItem> items) {
		this.inflater = inflater;
		this.layoutRes = layoutRes;
		this.items = items;
		this.imageId = imageId;
		this.textId = textId;

		// Drop-down resources start unset, so getDropDownView falls back to getView until they are
		// configured.
		this.useDropDown = false;

	}

	public final void bindView(ViewHolder holder, int position)
	{
		IconTextItem item = items.get(position);
		// A null item leaves a recycled view showing whatever it displayed last.
		if (item != null) {
			// An icon resource of 0 means no icon, so the image view is hidden rather than
			// cleared.
			if(item.getIconRes() == 0)
			{
				holder.icon.setVisibility(View.GONE);
			}
			else
			{
				holder.icon.setVisibility(View.VISIBLE);
				holder.icon.setImageResource(item.getIconRes());
			}
			holder.label.setText(item.getText());
		}
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The icon resource doubles as the item id, so items sharing an icon share an id.
		return items.get(position).getIconRes();
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {

		if (useDropDown)
		{
			ViewHolder holder;
			if(convertView == null){
				convertView = inflater.inflate(this.dropDownLayoutRes, parent, false);

				holder = new ViewHolder();
				holder.label = (TextView)convertView.findViewById(this.dropDownTextId);
				holder.icon = (ImageView)convertView.findViewById(this.dropDownImageId);
				convertView.setTag(holder);
			}
			else{
				holder = (ViewHolder)convertView.getTag();
			}
			bindView(holder, position);
			return convertView;
		}
		else
		{
			return getView(position, convertView, parent);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {


		ViewHolder holder;
		if(convertView == null){
			convertView = inflater.inflate(layoutRes, parent, false);

			holder = new ViewHolder();
			holder.label = (TextView)convertView.findViewById(this.textId);
			holder.icon = (ImageView)convertView.findViewById(this.imageId);
			convertView.setTag(holder);
		}
		else{
			// Recycled views carry the ViewHolder set as their tag when they were inflated.
			holder = (ViewHolder)convertView.getTag();
		}
		bindView(holder, position);
		return convertView;


	}

	/**
	 * Sets resources for using a different drop down view than the regular view
	 *
	 * @param layoutRes the layout resource to use for drop down
	 * @param imageId   the image view id to populate in the drop down layout
	 * @param textId    the text view id to populate in the drop down layout
	 */
	public void setDropDownResources(int layoutRes, int imageId, int textId)
	{
		this.dropDownLayoutRes = layoutRes;
		this.dropDownImageId = imageId;
		this.dropDownTextId = textId;
		// Set last; the drop-down fields above are used only once this flag is true.
		this.useDropDown = true;
	}
}
