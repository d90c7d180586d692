package fsda.reyr.vcn.wetet.view

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import fsda.reyr.vcn.wetet.R

class ScrollFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        R.layout.fragment_scroll, container, false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (this.view!!
            .findViewById(R.id.scroll_first_fact) as TextView).text =
            "Мало кто знает, но максимальная скорость полета воланчика в бадминтоне может достигать целых 270 километров в час."
        (this.view!!
            .findViewById(R.id.scroll_second_fact) as TextView).text =
            "При игре в боулинг нет необходимости сильно кидать шары. Кеглям достаточно легкого толчка, чтобы упасть. Отклонившись всего лишь на 7,5, градусов, кегли упадут."
        (this.view!!
            .findViewById(R.id.scroll_third_fact) as TextView).text =
            "Официально, бокс стал спортом в 1900 году. До этого времени все считали, что бокс является слишком жестоким и травмоопасным. Именно в 20 веке этот вид спорта приобрел огромную популярность в кино."
        (this.view!!
            .findViewById(R.id.scroll_fourth_fact) as TextView).text =
            "Мало кто знает, но основатели компании Адидас в начале своей карьеры в роли бизнесменом хотели продавать обычные спальные тапочки."
        (this.view!!
            .findViewById(R.id.scroll_fifth_fact) as TextView).text =
            "Уроженец Ямайки Усэйн Болт является наиболее быстрым человеком во всем мире. Именно он смог установить два рекорда. Спринт 100 он смог преодолеть всего лишь за 9,69 секунды. Спринт 200 он преодолел за 19,30 секунды. Пока еще никто не смог побить эти два внушительных рекорда."
        (this.view!!
            .findViewById(R.id.scroll_sixth_fact) as TextView).text =
            "В обычном мяче для гольфа существует ровно 336 дырочек."
        (this.view!!
            .findViewById(R.id.scroll_seventh_fact) as TextView).text =
            "В государстве Ватикан существует свои собственные футбольные команды. Всего насчитывается 5 команд."
    }
}
