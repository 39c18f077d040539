/*
 * Builds a CustomDialog from a layout resource whose theme, default layout and view ids all come
 * from a DownloadSource. Callers fill the public title and message fields and the button setters,
 * then call create(). create() inflates the layout, writes title and message only when they are
 * non-empty, hides any button that has no text, and wires clicks through DialogPositiveListener
 * and DialogNegativeListener wrappers that receive this builder. If customView is set, it replaces
 * the children of the content panel. The built dialog is returned and also kept in the public
 * dialog field.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 使用JAVA BEAN的方式,设置对话框相关属性,而不是使用构造方法.<br>
 */
public final class DialogBuilder2
{

	/**
	 * 对话框对象
	 */
	final CustomDialog baseDialog;
	/**
	 * 真实对话框对象创建后会赋值给该对象
	 */
	public CustomDialog dialog;

	public String title;
	public String message;
	private int layoutId;
	private final Context context;

	private String positiveText;
	private String negativeText;
	/**
	 * Holds either the caller's listener or, when setPositiveButton got null,
	 * defaultPositiveListener; create() attaches the click wrapper only when this is non-null.
	 */
	public android.content.DialogInterface.OnClickListener positiveListener;

	public android.content.DialogInterface.OnClickListener negativeListener;
	/**
	 * Both defaults are built once in the constructor around this builder, so every button that
	 * falls back to a default shares the same instance.
	 */
	private final DialogInterface.OnClickListener defaultPositiveListener;
	private final DialogInterface.OnClickListener defaultNegativeListener;

	/**
	 * Supplies the dialog theme, the default layout id and every view id that create() looks up.
	 */
	private final DownloadSource resourceIds;
	/**
	 * When non-null, create() puts this view into the content panel in place of the panel's
	 * existing children.
	 */
	private View customView;

	/**
	 * 构造
	 * 
	 * @param baseDialog
	 * @param context
	 * @param layoutId
	 *            可为-1,表示使用默认layout,否则自建
	 * @param resourceIds
	 */
	public DialogBuilder2(CustomDialog baseDialog, Context context, int layoutId, DownloadSource resourceIds)
	{
		super();
		this.baseDialog = baseDialog;
		this.layoutId = -1;
		defaultPositiveListener = new DialogCancelListener(this);
		defaultNegativeListener = new DialogDismissListener(this);

		this.context = context;
		// A value of -1 means the default layout from resourceIds, which is resolved later in
		// create().
		this.layoutId = layoutId;
		this.resourceIds = resourceIds;

	}

	/**
	 * 设置"确定"以及对应的事件监听,事件监听为空时使用默认监听
	 * 
	 * @param text
	 * @param listener
	 * @return
	 */
	public final DialogBuilder2 setPositiveButton(String text, DialogInterface.OnClickListener listener)
	{

		this.positiveText = text;
		// After this call a button that has text always has a listener, because a null listener is
		// replaced by the default one.
		if (listener == null)
		{
			positiveListener = defaultPositiveListener;
		}
		else
		{
			positiveListener = listener;
		}
		return this;
	}

	/**
	 * 设置"取消"以及对应的事件监听,事件监听为空时使用默认监听
	 * 
	 * @param text
	 * @param listener
	 * @return
	 */
	public final DialogBuilder2 setNegativeButton(String text, DialogInterface.OnClickListener listener)
	{
		this.negativeText = text;
		if (listener == null)
		{
			negativeListener = defaultNegativeListener;
		}
		else
		{
			negativeListener = listener;
		}
		return this;
	}

	public final CustomDialog create()
	{

		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The dialog is themed with the style id returned by resourceIds.getRenameDialogStyle().
		dialog = new CustomDialog(this.context, this.resourceIds.getRenameDialogStyle());

		// load layout
		if (this.layoutId == -1)
		{// 使用默认提供的对话框样式
			// The resolved id is written back into layoutId, so any later create() call skips the
			// default lookup.
			this.layoutId = this.resourceIds.getDialogLayoutId();
		}
		// The layout is inflated without a parent; its size comes from the MATCH_PARENT by
		// WRAP_CONTENT params passed to addContentView.
		View layout = inflater.inflate(this.layoutId, null);

		dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		// set the dialog title
		if ((this.title != null) && !this.title.equals(""))
		{
			((TextView) layout.findViewById(this.resourceIds.getTitleId())).setText(this.title);
		}

		// set the dialog message
		if (this.message != null && !this.message.equals(""))
		{
			((TextView) layout.findViewById(this.resourceIds.getMessageId())).setText(this.message);
		}

		// 确定按钮文本及事件
		if (this.positiveText != null)
		{
			((Button) layout.findViewById(this.resourceIds.getPositiveButtonId())).setText(this.positiveText);
			// With the setters, this is null only if the public field was cleared directly, in
			// which case the button shows its text but gets no click wrapper.
			if (this.positiveListener != null)
			{
				((Button) layout.findViewById(this.resourceIds.getPositiveButtonId()))
						.setOnClickListener(new DialogPositiveListener(this));

			}
		}
		else
		{
			// 没有文本时不显示“确定”按钮
			View findViewById = layout.findViewById(this.resourceIds.getPositiveButtonId());
			// GONE rather than INVISIBLE, so a button with no text takes no space in the layout.
			findViewById.setVisibility(View.GONE);

		}

		// 取消按钮文本及事件监听器
		if (this.negativeText != null)
		{
			((Button) layout.findViewById(this.resourceIds.getNegativeButtonId())).setText(this.negativeText);
			if (this.negativeListener != null)
			{
				((Button) layout.findViewById(this.resourceIds.getNegativeButtonId())).setOnClickListener(new DialogNegativeListener(this));

			}
		}
		else
		{

			// 没有文本时不显示“取消”按钮
			View findViewById = layout.findViewById(this.resourceIds.getNegativeButtonId());
			findViewById.setVisibility(View.GONE);

		}

		if (this.customView != null)
		{
			LinearLayout customPanelView = (LinearLayout) layout.findViewById(this.resourceIds.getContentId());
			// Existing children of the content panel are cleared first, so customView is the
			// panel's only child.
			customPanelView.removeAllViews();
			customPanelView.addView(this.customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}

		dialog.setContentView(layout);
		return dialog;

	}

}
