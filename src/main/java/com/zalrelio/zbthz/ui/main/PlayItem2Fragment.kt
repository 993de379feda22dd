/*
 * Runs a streak-based multiple-choice quiz. Questions are parsed from the QB.plist asset on a
 * background thread into list, and reset then copies them into questionsList in shuffled order,
 * with each question's options shuffled too. initContent and loadQuestion show the question at
 * position and fill answerList, which the adapter draws as lettered rows. A tap on a row is judged
 * by a trailing space on the option text, updates the streak num and the saved best score, and
 * opens answerDialog. The next button advances only after a correct answer, while confirming the
 * dialog after a wrong one restarts through reset.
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
import com.zalrelio.zbthz.databinding.FragmentPlayItem2Binding
import com.zalrelio.zbthz.databinding.FragmentPlayRvBlackItemBinding
import com.zalrelio.zbthz.ui.ad.BannerControl
import com.zalrelio.zbthz.ui.ad.CpControl
import com.zalrelio.zbthz.ui.ad.TTAdManagerHolder
import com.zalrelio.zbthz.ui.entity.Question
import com.zalrelio.zbthz.util.LaunchUtil
import com.zalrelio.zbthz.util.PlistParser
import com.zalrelio.zbthz.util.UIUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class PlayItem2Fragment : BaseFragmentV<FragmentPlayItem2Binding>() {
    // 当前题目下标/连续答对题数
    private var position = 0
    /**
     * num counts consecutive correct answers. A wrong answer sets it back to 0, and it is the
     * value compared with and written as the saved best score.
     */
    private var num: Int = 0

    /**
     * Starts a fresh run: the streak and the index go to 0 and the play order is rebuilt from
     * list. It is called after loading succeeds, when a wrong answer is confirmed, and from the
     * result dialog's button. It needs list to be non-empty, because initContent then loads index
     * 0.
     */
    fun reset() {
        num = 0
        position = 0

        // 重新打乱题目顺序
        questionsList.clear()
        // shuffled() gives a new order, but the Question objects are the same ones held in list,
        // so the option shuffle below reorders options inside the shared objects.
        val shuffledQuestions = list.shuffled()
        questionsList.addAll(shuffledQuestions)

        // 打乱每道题的选项
        questionsList.forEach { question ->
            question.options?.shuffle()
        }
        if (initContent()) {
            binding.tvScore.text = getString(R.string.level__, num)
        }
    }

    var cpControl: CpControl? = null
    private var adapter: BaseRVAdapter<String, FragmentPlayRvBlackItemBinding>? = null
    /**
     * Full parsed question set. loadQuestionsFromAssets fills it, and after that it is only read
     * as the source for each shuffled round.
     */
    private val list = ArrayList<Question>()
    /**
     * Play order indexed by position. initContent appends another shuffled copy of list whenever
     * position runs past the end, so it grows during a long streak and is only emptied by reset.
     */
    private val questionsList = ArrayList<Question>()

    // 当前题目
    private var currentQuestion: Question? = null
    /**
     * Three-state answer flag: null while the question is unanswered, after a tip, or after the
     * next button has used up a pass; true after a correct tap; false after a wrong one. The next
     * button and answerDialog's button both branch on it.
     */
    private var isPass: Boolean? = null
    private var answerDialog: CommonDialog<DialogAnswerBinding>? = null
    private var disposable: Disposable? = null
    private var dialog: CommonDialog<DialogAgreementPrivacyBinding>? = null

    var listener: OnWinOrFailListener? = null

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getBindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPlayItem2Binding {
        return FragmentPlayItem2Binding.inflate(inflater, container, false)
    }

    /**
     * initDialog runs first because showAnswer and reset depend on the dialogs, and initData only
     * finishes later on the main thread. The ad helpers are built only when
     * TTAdManagerHolder.sInit is set; otherwise they stay null, and every call on them goes
     * through ?. and does nothing.
     */
    override fun initBase() {
        initDialog()
        initAdapter()
        initData()
        if (TTAdManagerHolder.sInit) {
            cpControl = CpControl(mContext)
            bannerControl = BannerControl(mContext, binding.fl, 0)
            binding.fl.visibility = View.VISIBLE
        } else {
            binding.fl.visibility = View.INVISIBLE
        }
    }

    /**
     * Disposing the load first stops a pending result from calling reset, which touches binding,
     * after the fragment is gone. Both dialogs are dismissed so they do not outlive it.
     */
    override fun onDestroy() {
        disposable?.dispose()
        bannerControl?.destroy()
        cpControl?.destroy()
        UIUtils.dismissDialog(dialog)
        UIUtils.dismissDialog(answerDialog)
        super.onDestroy()
    }


    private var bannerControl: BannerControl? = null

    /**
     * Runs loadData on a new thread and handles its result on the main thread, where views may be
     * changed. An empty string means no questions were loaded, so reset is not called.
     */
    private fun initData() {
        disposable =
            Observable.create(ObservableOnSubscribe<String> { emitter ->
                var result = loadData()
                emitter.onNext(result)
                emitter.onComplete()
            }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { s: String? ->
                    if (!s.isNullOrEmpty()) {
                        reset()
                    }
                }
    }


    /**
     * Returns "ok" when list holds at least one question and "" otherwise. list itself is filled
     * on the worker thread, and only this marker is passed back.
     */
    private fun loadData(): String {
        loadQuestionsFromAssets(mContext)
        if (!list.isNullOrEmpty()) {
            return "ok"
        }
        return ""
    }

    override fun setListener() {
        clickView(binding.tvNext).subscribe {
            // Only a correct answer lets the player advance. isPass is cleared before nextStart so
            // a second tap cannot skip another question. When num is 2, 4, 6 and so on,
            // cpControl.showCpAd() is called first; when num is 0 or odd, it is not.
            if (isPass == true) {
                if (num != 0 && num % 2 == 0) {
                    cpControl?.showCpAd()
                }
                isPass = null
                nextStart()
            }
        }
        clickView(binding.tvScore).subscribe {
            LaunchUtil.launchActivity(
                mContext, MaxLevelActivity::class.java
            )
        }

        clickView(binding.tvZan).subscribe {
            startActivity(Menu2Activity::class.java)
        }
        // Opens answerDialog in tip mode (isTrue null) with the current question's tip. isPass is
        // left unchanged, so confirming the dialog neither resets nor advances.
        clickView(binding.tvTip).subscribe {
            cpControl?.showCpAd()
            showAnswer(null, currentQuestion?.tip)
        }
    }

    /**
     * Index of the locked-in correct option, or -1 while taps are still accepted. Only a correct
     * tap sets it, and initContent sets it back to -1 for each question.
     */
    private var currentSelectedPosition = -1
    /**
     * Options of the current question. The adapter uses this same list as its data.
     */
    private val answerList = ArrayList<String>()

    private fun initAdapter() {
        adapter = object : BaseRVAdapter<String, FragmentPlayRvBlackItemBinding>(
            mContext,
            answerList
        ) {
            override fun onCreateHolder(adapterBinding: FragmentPlayRvBlackItemBinding) {
                adapterBinding.tvContent.setTextColor(mContext.getColor(R.color.black))
            }

            override fun onBindHolder(
                adapterBinding: FragmentPlayRvBlackItemBinding, item: String?, position: Int
            ) {
                // Only the locked-in row gets the highlighted background; every other row is drawn
                // plain.
                if (currentSelectedPosition == position) {
                    adapterBinding.tvContent.setBackgroundResource(com.zalrelio.base.R.drawable.rect_white_black_8_4)
                } else {
                    adapterBinding.tvContent.setBackgroundResource(com.zalrelio.base.R.drawable.rect_ffffff_8)

                }
                // Rows 0 to 3 get the letters A to D, and any further row is labelled E.
                val text: String = when (position) {
                    0 -> "A："
                    1 -> "B："
                    2 -> "C："
                    3 -> "D："
                    else -> "E："
                }
                // trim() removes the trailing space that marks the correct option, so an option
                // "42 " is shown as "A：42" and looks like the others.
                adapterBinding.tvContent.text = text + item.toString().trim()
            }

            override fun setBinding(
                inflater: LayoutInflater, parent: ViewGroup
            ): FragmentPlayRvBlackItemBinding {
                return FragmentPlayRvBlackItemBinding.inflate(inflater, parent, false)
            }
        }
        // A correct tap locks the selection, so later taps return early. A wrong tap leaves
        // currentSelectedPosition at -1, and answerDialog's button then calls reset.
        adapter!!.setOnItemClick { view, clickedPosition ->
            if (currentSelectedPosition != -1) {
                // 已经点击过答案，不能再点击
                return@setOnItemClick
            }
            if (currentSelectedPosition != clickedPosition) {
                // 取出当前点击的答案
                val option = answerList[clickedPosition]

                // 判断答案是否正确（正确选项以空格结尾）
                if (option != null && option.endsWith(" ")) {
                    currentSelectedPosition = clickedPosition
                    showAnswer(true, null)
                    isPass = true
                    // The streak grows by one. If it beats the saved best, for example 5 against
                    // 4, the best becomes 5.
                    num++
                    if (num > DataUtil.readMax1Score(mContext)) DataUtil.saveMax1Score(mContext, num)
                    listener?.onOptionResult(true)
                    // 刷新对应项以显示高亮
                    adapter?.notifyItemChanged(clickedPosition)
                } else {
                    isPass = false
                    currentSelectedPosition = -1
                    showAnswer(false, null)
                    // A wrong answer ends the streak, and the saved best score is left as it was.
                    num = 0
                    listener?.onOptionResult(false)
                }
                // 显示当前闯关分数
                binding.tvScore.text = getString(R.string.level__, num)
            }
        }
        binding.rvAnswer.adapter = adapter


    }

    /**
     * Replaces list with the questions parsed from QB.plist. Any exception is printed and
     * swallowed, so on a failed first load list stays empty and loadData reports failure.
     */
    private fun loadQuestionsFromAssets(context: Context) {
        try {
            context.assets.open("QB.plist").use { inputStream ->
                list.clear()
                list.addAll(PlistParser.parseProblems(inputStream!!))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Builds both dialogs once, and they are reused for every answer and result. Confirming
     * answerDialog restarts only after a wrong answer (isPass false); after a tip or a correct
     * answer it just closes.
     */
    private fun initDialog() {
        answerDialog = object : CommonDialog<DialogAnswerBinding>(mContext) {
            override fun setBinding(): DialogAnswerBinding {
                return DialogAnswerBinding.inflate(layoutInflater)
            }

            override fun onInitDialog() {
                dialogBinding.tvSure.setOnClickListener {
                    dismiss()
                    if (isPass == false) {
                        reset()
                    }
                }
                canClose = false
                window?.setDimAmount(0.85f)
            }
        }
        // The agreement dialog layout is reused as a result dialog: the exit button is hidden, the
        // content is centred, and the agree button restarts the quiz.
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
                // The title text size is multiplied by 1.2 in pixels, so 40px becomes 48px.
                dialogBinding.tvTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    (dialogBinding.tvTitle.textSize * 1.2).toFloat()
                )
                canClose = false
            }
        }
    }

    private fun showWin() {
        dialog?.run {
            dialogBinding.tvAgree.text = getString(R.string.restart)
            dialogBinding.tvTitle.text = getString(R.string.success)
            dialogBinding.tvContent.text = getString(R.string.level__, num)
            clickView(dialogBinding.tvAgree).subscribe {
                reset()
                dialog!!.dismiss()
            }
            show()
        }
    }

    /**
     * Moves one question ahead. initContent appends a new round once the index passes the end, so
     * play does not run out of questions.
     */
    private fun nextStart() {
        // 切换到下一题
        position++
        if (initContent()) {
            binding.tvScore.text = getString(R.string.level__, num)
        } else {
            showWin()
        }
    }

    /**
     * Shows questionsList[position] with a 1-based number in the title, so index 0 is shown as 1.
     * It then replaces the contents of answerList and refreshes the adapter.
     */
    private fun loadQuestion(position: Int) {
        val question = questionsList[position]
        currentQuestion = question
        binding.tvTitle.text = getString(R.string.max_level_game_2_, position + 1)
        binding.tvQuestion.text = question.content

        // 更新答案列表
        answerList.clear()
        answerList.addAll(question.options ?: return)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Reuses answerDialog in three modes. null shows the tip text in yellow, true shows the
     * correct-answer styling in green, and false shows the wrong-answer styling in red with a note
     * that the streak resets.
     */
    private fun showAnswer(isTrue: Boolean?, tip: String?) {
        answerDialog?.run {
            dialogBinding?.run {
                if (isTrue == null) {
                    tvSure.setTextColor(mContext.getColor(R.color.black))
                    tvSure.setBackgroundResource(com.zalrelio.base.R.drawable.rect_ffd110_8)
                    tvTitle.text = "问题提示"
                    tvResult.text = tip
                    imgTop.setImageResource(R.mipmap.tishi)
                    imgTop.setBackgroundResource(com.zalrelio.base.R.drawable.cir_ffd110)
                } else if (isTrue) {
                    tvSure.setTextColor(mContext.getColor(R.color.white))
                    tvSure.setBackgroundResource(com.zalrelio.base.R.drawable.rect_24c873_8)
                    tvTitle.text = getString(R.string.answer_right)
                    tvResult.text = "点击右上角开始下一题"
                    imgTop.setImageResource(R.mipmap.dui)
                    imgTop.setBackgroundResource(com.zalrelio.base.R.drawable.cir_24c873)
                } else {
                    tvSure.setTextColor(mContext.getColor(R.color.white))
                    tvSure.setBackgroundResource(com.zalrelio.base.R.drawable.rect_ff3d3d_8)
                    tvResult.text = "连续答对题数将重置"
                    tvTitle.text = getString(R.string.answer_fail)
                    imgTop.setImageResource(R.mipmap.cuowu)
                    imgTop.setBackgroundResource(com.zalrelio.base.R.drawable.cir_ff3d3d)
                }
            }
            show()
        }
    }

    /**
     * Prepares the question at position. When position is past the end, it appends a reshuffled
     * copy of list (10 questions at position 10 give a list of 20) and reshuffles the options of
     * every question. It then clears isPass and the selection and loads the question. list must be
     * non-empty, or the index stays out of range.
     */
    private fun initContent(): Boolean {
        if (position >= questionsList.size) {
            // 题目用完时追加一轮重新打乱的题目
            questionsList.addAll(list.shuffled())
            questionsList.forEach { question ->
                question.options?.shuffle()
            }
        }
        isPass = null
        currentSelectedPosition = -1
        loadQuestion(position)
        return true
    }

    companion object {
        @JvmStatic
        fun newInstance(): PlayItem2Fragment {
            return PlayItem2Fragment()
        }
    }


}
