/*
 * Runs a quiz round in which questions parsed from a plist asset on a background thread fill list,
 * reset copies them into questionsList in shuffled order with shuffled options, and loadQuestion
 * shows the one at position through answerAdapter. Tapping an option judges it, updates the streak
 * counter num and the stored best score, tells listener, and opens answerDialog. Confirming a
 * wrong answer calls reset, which starts the streak over from a fresh shuffle. The next button
 * moves position on only after a correct answer, showing an interstitial on every nonzero even
 * streak. initBase builds the dialogs and adapter before initData, because the load callback calls
 * reset, which uses them.
 */
package com.zalrelio.zbthz.ui.main

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalrelio.base.base.BaseFragmentV
import com.zalrelio.base.base.BaseRVAdapter
import com.zalrelio.base.dialog.CommonDialog
import com.zalrelio.base.util.DataUtil
import com.zalrelio.zbthz.R
import com.zalrelio.zbthz.databinding.DialogAgreementPrivacyBinding
import com.zalrelio.zbthz.databinding.DialogAnswerBinding
import com.zalrelio.zbthz.databinding.FragmentPlayItem1Binding
import com.zalrelio.zbthz.databinding.FragmentPlayRvBlackItemBinding
import com.zalrelio.zbthz.ui.ad.BannerControl
import com.zalrelio.zbthz.ui.ad.CpControl
import com.zalrelio.zbthz.ui.ad.TTAdManagerHolder
import com.zalrelio.zbthz.ui.entity.Question
import com.zalrelio.zbthz.util.AppStoreUtils
import com.zalrelio.zbthz.util.LaunchUtil
import com.zalrelio.zbthz.util.PlistParser
import com.zalrelio.zbthz.util.UIUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Collections

class PlayItem1Fragment : BaseFragmentV<FragmentPlayItem1Binding>() {
    private var disposable: Disposable? = null
    private var dialog: CommonDialog<DialogAgreementPrivacyBinding>? = null
    private var answerDialog: CommonDialog<DialogAnswerBinding>? = null
    private var answerAdapter: BaseRVAdapter<String, FragmentPlayRvBlackItemBinding>? = null
    /**
     * Outcome of the current question: null while unanswered, true after a correct pick and false
     * after a wrong one; the next button and the answer dialog's confirm button branch on it.
     */
    private var isPass: Boolean? = null
    private var bannerControl: BannerControl? = null
    /**
     * Created in initBase only when TTAdManagerHolder.sInit is set; otherwise it stays null and
     * each showCpAd call below is skipped by its ?. call.
     */
    var cpControl: CpControl? = null
    private var currentQuestion: Question? = null

    override fun getBindingView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): FragmentPlayItem1Binding {
        return FragmentPlayItem1Binding.inflate(inflater, viewGroup, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(): PlayItem1Fragment {
            return PlayItem1Fragment()
        }
    }

    /**
     * Current streak of correct answers; zeroed by a wrong pick and by reset, and shown in
     * tvScore.
     */
    private var num = 0;
    /**
     * Index into questionsList of the shown question; nextStart increments it and initContent tops
     * the list up once it runs past the end.
     */
    private var position = 0;
    /**
     * Backing list of answerAdapter; loadQuestion refills it in place, so the adapter keeps the
     * same list instance.
     */
    private val answerList = ArrayList<String>()
    /**
     * Full parsed question set, filled only by loadQuestionsFromAssets; reset and initContent copy
     * shuffled orderings from it.
     */
    private val list = ArrayList<Question>()
    private val questionsList = ArrayList<Question>()
    /**
     * Adapter index of the correctly chosen option, or -1 while none is; onBindHolder highlights
     * that row and the click handler ignores taps once it is set.
     */
    var currentSelectedPosition = -1
    private fun initDialog() {
        // Result dialog: after a correct answer its confirm button only dismisses it, leaving the
        // player to press next; after a wrong one it also restarts the run through reset; with
        // isPass null (the hint case) it just dismisses.
        answerDialog = object : CommonDialog<DialogAnswerBinding>(mContext) {
            override fun setBinding(): DialogAnswerBinding {
                return DialogAnswerBinding.inflate(layoutInflater)
            }

            override fun onInitDialog() {

                dialogBinding.tvSure.setOnClickListener {
                    dismiss()
                    if (isPass == true) {

                    } else if (isPass == false) {
                        reset()
                    }
                }
                setCanClose(false)
                window?.setDimAmount(0.85f)
            }
        }
        // End-of-run dialog used by showWin; its agree button restarts the run through reset.
        dialog = object : CommonDialog<DialogAgreementPrivacyBinding>(mContext) {
            override fun setBinding(): DialogAgreementPrivacyBinding {
                return DialogAgreementPrivacyBinding.inflate(layoutInflater)
            }

            override fun onInitDialog() {
                dialogBinding.tvAgree.setOnClickListener {
                    reset()
                    dialog?.dismiss()
                }
                dialogBinding.tvContent.gravity = Gravity.CENTER
                dialogBinding.tvExit.visibility = View.GONE
                // Enlarges the title by 20%, for example from 40px to 48px; the size is read and
                // written in pixels so the unit stays consistent.
                dialogBinding.tvTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    (dialogBinding.tvTitle.textSize * 1.2).toFloat()
                )
                setCanClose(false)
            }
        }
    }

    private fun initAdapter() {
        answerAdapter = object :
            BaseRVAdapter<String, FragmentPlayRvBlackItemBinding>(mContext, answerList) {
            override fun setBinding(
                inflater: LayoutInflater,
                parent: ViewGroup
            ): FragmentPlayRvBlackItemBinding {
                return FragmentPlayRvBlackItemBinding.inflate(inflater, parent, false)
            }

            override fun onCreateHolder(adapterBinding: FragmentPlayRvBlackItemBinding) {
                adapterBinding.tvContent.setTextColor(mContext.getColor(R.color.white))
            }

            override fun onBindHolder(
                adapterBinding: FragmentPlayRvBlackItemBinding,
                item: String,
                position: Int
            ) {
                // 设置选中状态的背景
                if (currentSelectedPosition == position) {
                    adapterBinding.tvContent.setBackgroundResource(com.zalrelio.base.R.drawable.rect_black_white_8_4) // 正确答案或选中背景
                } else {
                    adapterBinding.tvContent.setBackgroundResource(R.drawable.rect_black_8) // 默认背景
                }

                // Letter prefix by row; every row past the fourth gets E.
                val pos = when (position) {
                    0 -> "A："
                    1 -> "B："
                    2 -> "C："
                    3 -> "D："
                    else -> "E："
                }

                // trim drops the trailing space that marks the correct option, so the mark is
                // never displayed.
                adapterBinding.tvContent.text = pos + item.trim()
            }
        }
        answerAdapter?.setOnItemClick { _, position ->
            if (currentSelectedPosition != -1) {
                return@setOnItemClick
            }
            if (currentSelectedPosition != position) {
                val option = answerList[position]
                // An option counts as correct when its raw text ends with a space, e.g. "Paris "
                // passes while "Paris" fails.
                if (option?.endsWith(" ") == true) {
                    currentSelectedPosition = position
                    showAnswer(true, null)
                    isPass = true
                    num++
                    if (num > DataUtil.readMaxScore(mContext)) DataUtil.saveMaxScore(mContext, num)
                    listener?.onOptionResult(true)
                    // Rebinds only the chosen row so it picks up the highlighted background.
                    answerAdapter?.notifyItemChanged(position)
                } else {
                    isPass = false
                    currentSelectedPosition = -1
                    showAnswer(false, null)
                    num = 0
                    listener?.onOptionResult(false)
                }
                binding.tvScore.text = getString(R.string.level__, num)

            }


        }
        binding.rvAnswer.adapter = answerAdapter
    }






    /**
     * Starts a new run with streak and position at zero and questionsList rebuilt as a fresh
     * shuffle of list; options are shuffled in place inside the Question objects that list also
     * holds.
     */
    fun reset() {
        num = 0
        position = 0
        questionsList.clear()
        questionsList.addAll(list.shuffled())
        questionsList.forEach {
            it.options?.let {
                Collections.shuffle(it)

            }

        }
        if (initContent()) {
            binding.tvScore.text = getString(R.string.level__, num)
        }
    }

    /**
     * Fills answerDialog for one of three cases and then shows it: null shows tip as a hint, while
     * true and false show the right or wrong result; if answerDialog is null nothing is shown.
     */
    private fun showAnswer(isTrue: Boolean?, tip: String?) {
        answerDialog?.dialogBinding?.also { dialogBinding ->
            when (isTrue) {
                null -> {
                    dialogBinding.tvSure.setTextColor(mContext.getColor(R.color.black))
                    dialogBinding.tvSure.setBackgroundResource(com.zalrelio.base.R.drawable.rect_ffd110_8)
                    dialogBinding.tvTitle.text = "问题提示"
                    dialogBinding.tvResult.text = tip
                    dialogBinding.imgTop.setImageResource(R.mipmap.tishi)
                    dialogBinding.imgTop.setBackgroundResource(com.zalrelio.base.R.drawable.cir_ffd110)
                }

                true -> {
                    dialogBinding.tvSure.setTextColor(mContext.getColor(R.color.white))
                    dialogBinding.tvSure.setBackgroundResource(com.zalrelio.base.R.drawable.rect_24c873_8)
                    dialogBinding.tvTitle.text = getString(R.string.answer_right)
                    dialogBinding.tvResult.text = "点击右上角开始下一题"
                    dialogBinding.imgTop.setImageResource(R.mipmap.dui)
                    dialogBinding.imgTop.setBackgroundResource(com.zalrelio.base.R.drawable.cir_24c873)
                }

                false -> {
                    dialogBinding.tvSure.setTextColor(mContext.getColor(R.color.white))
                    dialogBinding.tvSure.setBackgroundResource(com.zalrelio.base.R.drawable.rect_ff3d3d_8)
                    dialogBinding.tvResult.text = "连续答对题数将重置"
                    dialogBinding.tvTitle.text = getString(R.string.answer_fail)
                    dialogBinding.imgTop.setImageResource(R.mipmap.cuowu)
                    dialogBinding.imgTop.setBackgroundResource(com.zalrelio.base.R.drawable.cir_ff3d3d)
                }
            }
        }
        answerDialog?.show()
    }

    private fun initContent(): Boolean {
        // Once position passes the end, another shuffled copy of list is appended, so play goes on
        // past the question count; with 50 questions, position 50 loads the first question of the
        // second copy.
        if (position >= questionsList.size) {
            questionsList.addAll(list.shuffled())
            questionsList.forEach {
                it.options?.let {
                    Collections.shuffle(it)

                }

            }
        }
        // Clears the per-question state before loading, so the next question starts unanswered and
        // nothing is highlighted.
        isPass = null
        currentSelectedPosition = -1
        loadQuestion(position)
        return true
    }

    private fun loadQuestion(position: Int) {
        // Needs a non-empty questionsList; initData only calls reset when loading produced
        // questions.
        val question = questionsList[position]
        currentQuestion=question
        // The title shows the 1-based position, so position 0 appears as question 1.
        binding.tvTitle.text = getString(R.string.max_level_game_1_, position + 1)
        binding.tvQuestion.text = question.content
        answerList.clear()
        answerList.addAll(question.options ?: return)
        answerAdapter?.notifyDataSetChanged()
    }

    /**
     * Returns "ok" when questions were loaded and an empty result otherwise; initData skips reset
     * on the empty result.
     */
    private fun loadData(): String {
        loadQuestionsFromAssets(mContext)
        if (list.isEmpty()) {
            return ""
        }
        return "ok"
    }

    /**
     * Replaces list with the problems parsed from the QA.plist asset; any exception only prints
     * its stack trace, and a failure during parsing leaves list empty because it was cleared
     * first.
     */
    private fun loadQuestionsFromAssets(context: Context) {
        try {
            // 打开 assets 中的 Plist 文件
            val inputStream = context.assets.open("QA.plist")
            inputStream.use { stream ->
                list.clear()
                list.addAll(PlistParser.parseProblems(stream))
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Moves to the next question and refreshes the score text.
     */
    private fun nextStart() {
        position++;
        if (initContent()) {

            binding.tvScore.text = getString(R.string.level__, num)
        } else {
            showWin()
        }
    }

    /**
     * Fills the end-of-run dialog with the current streak and shows it; the extra click
     * subscription also resets and dismisses.
     */
    private fun showWin() {
        dialog?.dialogBinding?.also { dialogBinding ->
            dialogBinding.tvAgree.text = getString(R.string.restart)
            dialogBinding.tvTitle.text = getString(R.string.success)
            dialogBinding.tvContent.text = getString(R.string.level__, num)
            clickView(dialogBinding.tvAgree).subscribe {
                reset()
                dialog?.dismiss()
            }
        }
        dialog?.show()
    }

    /**
     * The dialogs and adapter must exist before initData, because its callback calls reset.
     */
    override fun initBase() {
        initDialog()
        initAdapter()
        initData()
        // Ads are set up only when the ad holder reports initialization; otherwise the banner
        // container is made INVISIBLE, so it still keeps its space in the layout.
        if (TTAdManagerHolder.sInit) {
            cpControl = CpControl(mContext)
            bannerControl = BannerControl(mContext, binding.fl, 0)
            binding.fl.visibility = View.VISIBLE
        } else {
            binding.fl.visibility = View.INVISIBLE

        }
    }

    private fun initData() {

        // Reads the asset on a new thread and handles the result on the main thread, where reset
        // touches views; onDestroy disposes the subscription.
        disposable =
            Observable.create<String> {
                it.onNext(loadData())
                it.onComplete()
            }.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    if (!it.isNullOrEmpty()) {
                        reset()
                    }

                }
    }

    override fun setListener() {
        clickView(binding.tvNext).subscribe {
            // Advancing is allowed only after a correct answer.
            if (isPass == true) {
                // Shows an interstitial when the streak is a nonzero even number, e.g. after 2, 4
                // or 6 correct answers.
                if (num != 0 && num % 2 == 0) {
                    cpControl?.showCpAd()
                }

                isPass = null
                nextStart()
            }
        }
        clickView(binding.tvScore).subscribe {
            LaunchUtil.launchActivity(mContext, MaxLevelActivity::class.java)
        }
        clickView(binding.tvZan).subscribe {
            AppStoreUtils.jumpToStore(mContext, mContext.packageName)
        }
        // The hint button shows an interstitial, then the current question's tip in the result
        // dialog, leaving isPass unchanged.
        clickView(binding.tvTip).subscribe {
            cpControl?.showCpAd()
            showAnswer(null, currentQuestion?.tip)
        }
    }

    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * Releases the loading subscription, the ad controls and both dialogs before the base
     * teardown.
     */
    override fun onDestroy() {
        disposable?.dispose()
        bannerControl?.destroy()
        cpControl?.destroy()
        UIUtils.dismissDialog(dialog)
        UIUtils.dismissDialog(answerDialog)
        super.onDestroy()
    }

    var listener: OnWinOrFailListener? = null
}
